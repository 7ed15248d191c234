/*
 * Relays image upload results to ProfileFieldsFragment. Errors become a toast, and a successful
 * upload is posted to the UI thread as ActivityUiRunnable unless the fragment is paused.
 */
package app.settings

import com.torritra.models.image.UrlListsItem
import app.util.SnackbarHelper
import listeners.ImageUploadListener

class ProfileImageCallback(private val fragment: ProfileFieldsFragment) :
    ImageUploadListener {
    override fun onError(message: String) {
        val activity = fragment.requireActivity()
        SnackbarHelper.showToast(activity, null, message)
    }

    override fun onUploadSuccess(urlData: UrlListsItem) {
        if (fragment.isPaused) return

        fragment.activity?.runOnUiThread(ActivityUiRunnable(fragment, urlData))
    }
}
