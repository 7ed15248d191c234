/*
 * A LiveData observer that turns non-null errors into an API-error snackbar.
 */
package app.observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.util.SnackbarHelper
import com.torritra.models.error.Error

/** Shows a screen's errors over its activity. */
class ErrorObserver(val fragment: Fragment) : Observer<Error?> {
    override fun onChanged(error: Error?) {
        // Errors that arrive while the fragment is detached are skipped because the snackbar needs
        // an activity; a null error shows nothing.
        val activity = fragment.activity ?: return
        if (error != null) SnackbarHelper.showApiError(activity, error, "")
    }
}
