/*
 * A checked accessor that turns a missing view or missing layout params into a
 * NullPointerException with a caller-chosen message.
 */
package app.navigate

import android.view.View
import android.view.ViewGroup

/** Reads a view's layout parameters, which must be set. */
object ViewParamsHelper {
    /** [view]'s layout parameters ([name] names the view); a view without them throws NullPointerException with [message]. */
    @JvmStatic
    fun getLayoutParams(view: View?, name: String, message: String): ViewGroup.LayoutParams {
        // For example, name "sheet" gives the message "sheet must not be null".
        if (view == null) throw NullPointerException("$name must not be null")
        return view.layoutParams ?: throw NullPointerException(message)
    }
}
