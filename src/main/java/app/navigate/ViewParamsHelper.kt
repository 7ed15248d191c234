package app.navigate

import android.view.View
import android.view.ViewGroup

/** Reads a view's layout parameters where the caller needs them present. */
object ViewParamsHelper {

    /**
     * [view]'s layout parameters; a view without any (not yet laid in a parent) throws a
     * NullPointerException with [message], naming the view by [expression].
     */
    @JvmStatic
    fun getLayoutParams(view: View, expression: String, message: String): ViewGroup.LayoutParams =
        view.layoutParams ?: throw NullPointerException("$message ($expression)")
}
