package com.torritra.ui.activity.event_list

import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemEventListBinding
import com.torritra.models.event_list.EventListItem

/**
 * Shows one event in a row of the event lists. An event is known here by its id alone.
 */
object EventRowBinder {
    fun bind(binding: ItemEventListBinding, item: EventListItem?) {
        val id = item?.id
        binding.tvEventName.text =
            if (id == null) "" else binding.root.context.getString(R.string.EVENT_ID_LABEL, id)
    }
}
