/*
 * Captures the note when it is built, so a confirmation deletes exactly that note; a null note is
 * passed on unchanged.
 */
package app.settings

import com.torritra.models.profile.BriefcaseNote
import listeners.ConfirmListener

/** The delete confirmation of a note: a confirmed delete removes [note] from the briefcase. */
class DeleteNoteCallback(val fragment: NotesFragment, val note: BriefcaseNote?) : ConfirmListener {
    override fun onConfirm() {
        fragment.deleteNote(note)
    }
}
