/*
 * Helper with two entry points that do the same thing: apply the given params to a view, then
 * return the system display metrics.
 */
package app.navigate

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

/** Gives a view its layout parameters and answers the screen's metrics, for sizing bottom sheets. */
object DisplayUtils {
    /** Sets [params] on [view] and returns the screen's display metrics. */
    @JvmStatic
    fun applyLayoutParams(view: View, params: ViewGroup.LayoutParams): DisplayMetrics {
        view.layoutParams = params
        // Resources.getSystem() gives the metrics of the whole screen, independent of the app's
        // configuration and of the view's own size.
        return Resources.getSystem().displayMetrics
    }

    /**
     * Delegates to applyLayoutParams, so it also sets the params on the view as a side effect.
     */
    @JvmStatic
    fun getDisplayMetrics(view: View, params: ViewGroup.LayoutParams): DisplayMetrics = applyLayoutParams(view, params)
}
