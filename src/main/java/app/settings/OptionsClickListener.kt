/*
 * Passes bookmark changes from an attendee options dialog back to the fragment. "BOOKMARK_ADDED"
 * appends the attendee, "BOOKMARK_REMOVED" removes it, and any other payload is ignored.
 */
package app.settings

import com.torritra.models.profile.AttendeeItem
import app.callbacks.LanguageCallback

class OptionsClickListener(
        val fragment: BookMarksSpeakerDelegateTabFragment,
        val optionitem: AttendeeItem?,
        val type: String?
) : LanguageCallback {

    override fun onSelected(payload: Any?) {
        if (payload == "BOOKMARK_ADDED") {
            fragment.updateBookmarkList(optionitem, null, type, true)
        } else if (payload == "BOOKMARK_REMOVED") {
            fragment.updateBookmarkList(optionitem, null, type, false)
        }
    }
}
