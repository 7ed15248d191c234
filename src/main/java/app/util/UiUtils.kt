/*
 * Shows an alert dialog with only an OK button on an activity that is still alive, and forwards a
 * snackbar call to SnackbarHelper.showSnackbar. A set bit in the defaults mask forces its flag to
 * false: isError true with defaults 16 passes false, and showOnTop true with defaults 48 passes
 * false.
 */
package app.util

import android.app.Activity
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

/** Dialogs and snackbars the merged listeners show over a screen. */
object UiUtils {

    /** A dialog with [title] (none when null), [message] and an OK button. */
    fun showAlertDialog(activity: Activity, title: String?, message: String) {
        // A finishing activity gets no dialog, so nothing is attached to a window that is being
        // torn down.
        if (activity.isFinishing) return
        // A null title leaves the dialog untitled, and the null listener makes OK simply dismiss
        // it.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * [SnackbarHelper.showSnackbar] as the optimised build called it from Java: the helper first,
     * and last the mask of the arguments left at their defaults (16: [isError], 32: [showOnTop]).
     */
    @JvmStatic
    fun showSnackbarWithDefaults(helper: UiUtils, activity: Activity, message: String?, viewGroup: ViewGroup, duration: Int, isError: Boolean, showOnTop: Boolean, defaults: Int) =
        SnackbarHelper.showSnackbar(activity, message, viewGroup, duration, isError && defaults and 16 == 0, showOnTop && defaults and 32 == 0)
}
