package app.settings

import com.torritra.di.Store
import com.torritra.models.image.UrlListsItem
import config.ApiEnvironment

/** A profile picture is uploaded: it becomes the profile's cover image, which the screen shows again. */
class ActivityUiRunnable(val fragment: ProfileFieldsFragment, val urlData: UrlListsItem) : Runnable {
    override fun run() {
        fragment.profileResponse?.coverImage =
            Store.imageBaseUrl + "user_profile/" + ApiEnvironment.getEventId() + "/" + urlData.fileName
        fragment.updateCoverImage()
    }
}
