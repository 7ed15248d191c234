/*
 * Binds each event row through EventRowBinder and reports a tap with the item found at the row's
 * current position.
 */
package com.torritra.ui.activity.event_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.enumeration.EventListType
import com.torritra.hrtech.databinding.ItemEventListBinding
import com.torritra.models.event_list.EventListItem

/**
 * The event list for the chosen filter (eventType); the list grows a page at a time. A tap hands
 * the event to onEventClick.
 */
class AllEventsAdapter(
    var eventList: ArrayList<EventListItem>? = ArrayList(),
    var eventType: EventListType = EventListType.ALL,
    val onEventClick: (EventListItem) -> Unit
) : RecyclerView.Adapter<AllEventsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemEventListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemEventListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * A position past the end of the list hands EventRowBinder a null item.
         */
        val item = eventList?.getOrNull(position)
        EventRowBinder.bind(holder.binding, item)
        holder.binding.itemEvent.setOnClickListener {
            // The position is looked up at tap time, so a row moved by later changes reports its
            // current item, and a row with no position (-1) reports nothing.
            eventList?.getOrNull(holder.adapterPosition)?.let(onEventClick)
        }
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = eventList?.size ?: 0
}
