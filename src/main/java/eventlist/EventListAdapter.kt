/*
 * Shows a nullable list of events in rows filled by EventRowBinder, where a null list means zero
 * rows. Each row's click listener is built from this adapter and the row's position.
 */
package eventlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.k_2
import com.torritra.hrtech.databinding.ItemEventListBinding
import com.torritra.models.event_list.EventListItem
import com.torritra.ui.activity.event_list.EventRowBinder

/**
 * The events of a list fragment; a tap on a row hands its event to onEventClick (through the
 * merged click listener k_2, case 10).
 */
class EventListAdapter(
    @JvmField var events: ArrayList<EventListItem>?,
    @JvmField val onEventClick: (EventListItem) -> Unit
) : RecyclerView.Adapter<EventListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemEventListBinding) : RecyclerView.ViewHolder(binding.root)

    /** The id the merged click listener reads when it dispatches to this adapter. */
    object EventListAdapterConstants {
        @JvmField
        val ID = 10
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemEventListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull hands the binder null for a position past the list's end instead of throwing.
        EventRowBinder.bind(holder.binding, events?.getOrNull(position))
        // A new listener is made on every bind and carries the position as it was at bind time.
        holder.binding.itemEvent.setOnClickListener(k_2(this, position))
    }

    override fun getItemCount(): Int = events?.size ?: 0
}
