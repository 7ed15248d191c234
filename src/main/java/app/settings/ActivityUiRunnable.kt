/*
 * Stores the uploaded file name as both picture sizes of the loaded profile, then redraws the
 * photo. With no profile loaded, nothing is stored and the redraw finds no thumb, so nothing
 * changes.
 */
package app.settings

import com.torritra.models.image.UrlListsItem
import com.torritra.models.people.ProfilePictures

/** A profile photo is uploaded: it becomes the profile's photo, which the screen shows and Save keeps. */
class ActivityUiRunnable(val fragment: ProfileFieldsFragment, val urlData: UrlListsItem) : Runnable {
    override fun run() {
        fragment.profileResponse?.profilePictures = ProfilePictures(urlData.fileName, urlData.fileName)
        fragment.updateProfilePhoto()
    }
}
