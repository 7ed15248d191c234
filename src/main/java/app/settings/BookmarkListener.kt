/*
 * Passes the bookmark-added and bookmark-removed messages to the fragment's list update with the
 * held speaker and string; it ignores any other message.
 */
package app.settings

import app.callbacks.LanguageCallback
import com.torritra.models.profile.SpeakerItem

class BookmarkListener(
    private val f: BookmarksDelegateFragment,
    private val speaker: SpeakerItem?,
    private val v: String
) : LanguageCallback {
    override fun onSelected(message: Any?) {
        when (message) {
            "BOOKMARK_ADDED" -> f.updateBookmarkList(null, speaker, v, addToList = true)
            "BOOKMARK_REMOVED" -> f.updateBookmarkList(null, speaker, v, addToList = false)
        }
    }
}
