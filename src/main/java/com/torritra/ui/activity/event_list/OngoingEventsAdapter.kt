/*
 * Lists the running events in one row layout per event, filled by EventRowBinder; a null list
 * shows no rows.
 */
package com.torritra.ui.activity.event_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.databinding.ItemEventListBinding
import com.torritra.models.event_list.EventListItem

/**
 * The events running now, above the filtered list. A tap hands the event to onEventClick.
 */
class OngoingEventsAdapter(
    var ongoingEventItemList: ArrayList<EventListItem>? = ArrayList(),
    val onEventClick: (EventListItem) -> Unit
) : RecyclerView.Adapter<OngoingEventsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemEventListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemEventListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getOrNull leaves a row unfilled, rather than failing, if the list is shorter than the
         * position.
         */
        EventRowBinder.bind(holder.binding, ongoingEventItemList?.getOrNull(position))
        holder.binding.itemEvent.setOnClickListener {
            // The item is looked up at tap time by adapterPosition, so a row that moved since
            // binding still opens the right event. A row no longer in the list gives -1, and then
            // nothing happens.
            ongoingEventItemList?.getOrNull(holder.adapterPosition)?.let(onEventClick)
        }
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = ongoingEventItemList?.size ?: 0
}
