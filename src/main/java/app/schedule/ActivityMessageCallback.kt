package app.schedule

import androidx.constraintlayout.motion.widget.z_2
import com.torritra.models.image.UrlListsItem
import listeners.ImageUploadListener
import app.util.SnackbarHelper

class ActivityMessageCallback(
    private val fragment: HostFragment
) : ImageUploadListener {
    override fun onFailure(message: String) {
        // requireActivity throws if the fragment is detached when the failure arrives.
        SnackbarHelper.showMessage(fragment.requireActivity(), null, message)
    }

    override fun onSuccess(urlData: UrlListsItem) {
        // The result may arrive off the main thread. With no activity attached it is dropped.
        val activity = fragment.activity
        activity?.runOnUiThread(z_2(fragment, urlData))
    }
}
