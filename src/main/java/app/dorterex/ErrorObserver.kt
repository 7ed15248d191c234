/*
 * Observes Error values for the profile fragment and, while that fragment is attached, turns each
 * non-null error into a snackbar over the activity's decor view after dismissing the shared
 * progress dialog.
 */
package app.dorterex

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import com.torritra.models.error.Error
import network.NetworkUtils

/**
 * The booth profile's failed Exhibitor Central calls (code 2: sharing the user's contact details):
 * ends the progress spinner and shows the error's message, else the generic one.
 */
class ErrorObserver(private val fragment: ExhibitorProfileFragment, private val code: Int) : Observer<Error?> {

    override fun onChanged(value: Error?) {
        // Null values and a detached fragment are ignored, because requireActivity and getString
        // would throw without a host.
        if (value == null || !fragment.isAdded) return
        NetworkUtils.dismissProgressDialog()
        val activity = fragment.requireActivity()
        // A null or empty message falls back to SOMETHING_WENT_WRONG; the snackbar lasts 3000 ms.
        SnackbarHelper.showSnackbar(
            activity,
            value.message?.takeIf { it.isNotEmpty() } ?: fragment.getString(R.string.SOMETHING_WENT_WRONG),
            activity.window.decorView as ViewGroup,
            3000,
            true
        )
    }
}
