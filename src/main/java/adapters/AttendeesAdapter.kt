/*
 * Lists chat candidates by full name, joining whichever of the first and last name are present
 * with a space. Each row gets a click handler holding the attendee and this adapter, through which
 * referenceClassName can be read.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemChatAttendeeBinding
import com.torritra.models.chat.Attendees

/**
 * Attendees to chat with, by name; a row (n_2 type 12) opens the chat with that attendee. From
 * the chat tab ([referenceClassName] ChatFragment) the chat goes to the attendee's user id.
 */
class AttendeesAdapter(
    val context: Context,
    val attendees: List<Attendees>,
    val referenceClassName: String
) : RecyclerView.Adapter<AttendeesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemChatAttendeeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemChatAttendeeBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attendee = attendees[position]
        holder.binding.tvAttendeeName.text = listOfNotNull(attendee.firstName, attendee.lastName).joinToString(" ")
        /**
         * The handler is built on every bind, so a recycled row never keeps the previous attendee.
         */
        holder.itemView.setOnClickListener(n_2(attendee, this))
    }

    override fun getItemCount(): Int = attendees.size
}
