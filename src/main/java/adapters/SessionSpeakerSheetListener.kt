/*
 * Implements SlotListener with an empty onSlotChanged, so bookmark changes reported by the sheet
 * are ignored.
 */
package adapters

import app.schedule.SpeakerProfileSheet

/** The speaker sheet opened from a session's speakers: the session's list shows no bookmarks. */
class SessionSpeakerSheetListener : SpeakerProfileSheet.SlotListener {
    override fun onSlotChanged(itemPosition: Int, isDeleted: Boolean) {}
}
