/*
 * Both helpers choose a parent with parentOf and pass a 3000 duration to SnackbarHelper; they
 * differ only in the flags they pass after it.
 */
package app.schedule

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.util.SnackbarHelper

/**
 * The meeting sheet's messages. [onActivity] (a quick-slot request, made from a list rather than
 * from the open sheet) puts the message on the activity's window; otherwise it shows over [view],
 * the sheet's own content.
 */
object SnackBarUtil {

    /** A confirmation, shown at the top. */
    @JvmStatic
    fun showSnackbarTop(activity: Activity, message: String, context: Context, view: View, onActivity: Boolean) =
        SnackbarHelper.showSnackbar(activity, message, parentOf(activity, view, onActivity), 3000, false, true)

    /** An error. */
    @JvmStatic
    fun showSnackbar(activity: Activity, message: String, context: Context, view: View, onActivity: Boolean) =
        SnackbarHelper.showSnackbar(activity, message, parentOf(activity, view, onActivity), 3000, true)

    /**
     * Uses the window's decor view when onActivity is set, and also when view is not a ViewGroup,
     * because the helper needs a ViewGroup to show the message in.
     */
    private fun parentOf(activity: Activity, view: View, onActivity: Boolean): ViewGroup =
        if (onActivity || view !is ViewGroup) activity.window.decorView as ViewGroup else view
}
