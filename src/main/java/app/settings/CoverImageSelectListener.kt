/*
 * Stores a picked cover image's name and template flag on the fragment's profile settings, then
 * refreshes the cover.
 */
package app.settings

import app.callbacks.LanguageCallback
import com.torritra.models.onboarding.CoverImage

class CoverImageSelectListener(private val fragment: ProfileFieldsFragment) : LanguageCallback{
    override fun onSelected(obj: Any?) {
        // A null value or a value that is not a CoverImage makes this cast throw.
        val coverImageModel = obj as CoverImage
        fragment.profileSettingResponse?.coverImage = coverImageModel.name
        fragment.profileSettingResponse?.coverImageType = coverImageModel.isTemplateType
        fragment.updateCoverImage()
    }
}
