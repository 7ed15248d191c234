/*
 * Relays image upload results to the host fragment. A failure shows a snackbar message, and a
 * success is handed to the UI thread of the fragment's activity.
 */
package app.schedule

import androidx.constraintlayout.motion.widget.z_2
import com.torritra.models.image.UrlListsItem
import listeners.ImageUploadListener
import app.util.SnackbarHelper

class ActivityMessageCallback(
    private val fragment: HostFragment
) : ImageUploadListener {
    override fun onFailure(message: String) {
        // With no activity attached when the failure arrives it is dropped.
        fragment.activity?.let { SnackbarHelper.showMessage(it, null, message) }
    }

    override fun onSuccess(urlData: UrlListsItem) {
        val activity = fragment.activity
        // When the fragment has no activity, the success is dropped as well.
        activity?.runOnUiThread(z_2(fragment, urlData))
    }
}
