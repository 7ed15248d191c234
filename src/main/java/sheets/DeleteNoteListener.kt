/*
 * Connects a confirmation dialog to the note sheet: onConfirm calls deleteNote on the sheet, and
 * onCancel does nothing, so the note and the sheet stay as they were.
 */
package sheets

import app.schedule.ProfileEditBottomSheetFragment
import listeners.ConfirmListener

/** The confirmation of a note's deletion from the note sheet: deletes it; cancelling keeps it. */
class DeleteNoteListener(private val sheet: ProfileEditBottomSheetFragment) : ConfirmListener {
    override fun onConfirm() {
        sheet.deleteNote()
    }

    override fun onCancel() {
    }
}
