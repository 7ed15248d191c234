/*
 * Passes each bookmark tap unchanged to the fragment's updateSpeakerBookmark, with the current
 * state, the speaker id and the position.
 */
package listing

import app.event.ResultsFragment
import app.timezone.SpeakersAdapter

/** The speakers page's rows: a bookmark icon's tap goes to the page, which adds or removes it. */
class SpeakerClickListener(val fragment: ResultsFragment) : SpeakersAdapter.BookmarkHandler {
    override fun updateBookmark(isBookmarked: Boolean, speakerId: String?, position: Int) {
        fragment.updateSpeakerBookmark(isBookmarked, speakerId, position)
    }
}
