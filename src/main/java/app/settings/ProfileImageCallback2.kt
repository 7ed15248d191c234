package app.settings

import app.event.EndDatePickerRunnable
import com.torritra.di.Store
import com.torritra.models.image.UrlListsItem
import config.ApiEnvironment
import listeners.ImageUploadListener
import app.util.SnackbarHelper

class ProfileImageCallback2(private val fragment: ProfileFieldsFragment) : ImageUploadListener {
    override fun onUploadFailed(message: String) {
        SnackbarHelper.showSnackbar(fragment.requireActivity(), null, message)
    }

    override fun onUploadSuccess(urlData: UrlListsItem) {
        // Stores the full URL: fileBaseUrl + "user_profile/" + folderId + "/" + fileName. Nothing
        // is stored if no field is selected.
        fragment.selectedProfileField?.setFieldValue("${Store.imageBaseUrl}user_profile/${ApiEnvironment.getEventId()}/${urlData.fileName}")
        // Skipped once the fragment has no activity.
        fragment.activity?.runOnUiThread(EndDatePickerRunnable(fragment))
    }
}
