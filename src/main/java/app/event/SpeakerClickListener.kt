/*
 * Forwards each bookmark toggle from the speakers list to the fragment unchanged: the new state,
 * the speaker id (possibly null) and the row position.
 */
package app.event

import app.timezone.SpeakersAdapter

/** The Reception speakers' bookmark toggles, handed to the fragment that shows them. */
class SpeakerClickListener(val fragment: FragmentInjectable) : SpeakersAdapter.BookmarkHandler {
    override fun updateBookmark(isBookmarked: Boolean, speakerId: String?, position: Int) {
        fragment.updateSpeakerBookmark(isBookmarked, speakerId, position)
    }
}
