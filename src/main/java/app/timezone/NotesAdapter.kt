/*
 * Shows each note's title and text, and passes the row's note to onCopy or onDelete on a tap. The
 * adapter removes nothing itself. A change to notes shows only after the owner notifies the
 * adapter.
 */
package app.timezone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.models.profile.BriefcaseNote

/** The user's notes: each row shows whom or what a note is on (its title), the note, copy and delete buttons. */
class NotesAdapter(
    val notes: ArrayList<BriefcaseNote>,
    val activity: FragmentActivity,
    val context: Context,
    val onCopy: (BriefcaseNote?) -> Unit,
    val onDelete: (BriefcaseNote?) -> Unit,
) : RecyclerView.Adapter<NotesAdapter.NoteViewHolder>() {

    class NoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvNoteTitle = view.findViewById<TextView>(R.id.tvNoteTitle)!!
        val tvNote = view.findViewById<TextView>(R.id.tvNote)!!
        val ivCopy = view.findViewById<ImageView>(R.id.ivCopy)!!
        val ivDelete = view.findViewById<ImageView>(R.id.ivDelete)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder =
        NoteViewHolder(LayoutInflater.from(context).inflate(R.layout.item_note, parent, false))

    override fun getItemCount(): Int = notes.size

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val note = notes[position]
        holder.tvNoteTitle.text = note.title
        holder.tvNote.text = note.notes
        // Both buttons pass the note captured at bind time, not one looked up at tap time.
        holder.ivCopy.setOnClickListener { onCopy(note) }
        holder.ivDelete.setOnClickListener { onDelete(note) }
    }
}
