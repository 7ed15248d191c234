package app.navigate

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

/** Sizes the sheets' views from the screen. */
object DisplayUtils {

    /** Gives [view] its [params] and returns the screen's metrics, to size the sheet from. */
    @JvmStatic
    fun applyLayoutParams(view: View, params: ViewGroup.LayoutParams): DisplayMetrics {
        view.layoutParams = params
        return Resources.getSystem().displayMetrics
    }

    /** The same as [applyLayoutParams], under the name the language sheet uses. */
    @JvmStatic
    fun getDisplayMetrics(view: View, params: ViewGroup.LayoutParams): DisplayMetrics = applyLayoutParams(view, params)
}
