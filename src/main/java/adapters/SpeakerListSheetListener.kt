/*
 * Updates the bookmark flag on speakersList at the reported position and redraws that one row.
 */
package adapters

import app.schedule.SpeakerProfileSheet

/**
 * Hears the speaker sheet opened from [adapter]'s row: a speaker whose bookmark was taken away
 * ([isDeleted]) is shown unbookmarked.
 */
class SpeakerListSheetListener(private val adapter: SpeakerListAdapter) : SpeakerProfileSheet.SlotListener {
    override fun onSlotChanged(itemPosition: Int, isDeleted: Boolean) {
        // An out-of-range position or a null entry ends the call with no change.
        val speaker = adapter.speakersList.getOrNull(itemPosition) ?: return
        speaker.isBookmark = !isDeleted
        adapter.notifyItemChanged(itemPosition)
    }
}
