/*
 * Lists attendees by first and last name, each with a button labelled ADD_NOTE. The button's click
 * is a k_2 built with this adapter and the row's position, and it is set again on every bind.
 */
package app.timezone

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.k_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemNotePersonBinding
import com.torritra.models.chat.Attendees

/**
 * Attendees by name, each with a note button (k_2 case 4) that opens a note on them; [context] is
 * the feed detail or the main screen.
 */
class AttendeeNoteAdapter(
    @JvmField val context: Context,
    @JvmField val attendees: List<Attendees>
) : RecyclerView.Adapter<AttendeeNoteAdapter.ViewHolder>() {

    object AttendeeNoteAdapterConstants {
        @JvmField val ID: Int = 0
    }

    class ViewHolder(val binding: ItemNotePersonBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemNotePersonBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attendee = attendees[position]
        /**
         * Null parts are left out, so a missing first name shows the last name alone.
         */
        holder.binding.tvPersonName.text = listOfNotNull(attendee.firstName, attendee.lastName).joinToString(" ")
        /**
         * Set on each bind, so every row, recycled or new, reads ADD_NOTE.
         */
        holder.binding.btnNote.setText(R.string.ADD_NOTE)
        holder.binding.btnNote.setOnClickListener(k_2(this, position))
    }

    override fun getItemCount(): Int = attendees.size
}
