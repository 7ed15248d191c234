/*
 * Turns an event's name and its millisecond timestamps into the one text of a row, so every row
 * that uses it reads the same.
 */
package com.torritra.ui.activity.event_list

import com.torritra.hrtech.databinding.ItemEventListBinding
import com.torritra.models.event_list.EventListItem
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Shows one event in a row of the event lists: its name, and under it its first and last day in
 * the event's time zone.
 */
object EventRowBinder {
    fun bind(binding: ItemEventListBinding, item: EventListItem?) {
        // A medium date in the device's locale. The format is made per call, so setting its time
        // zone touches no other row.
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        // With no time zone the device's own is used; TimeZone.getTimeZone gives GMT for an id it
        // does not know.
        item?.timezone?.let { format.timeZone = TimeZone.getTimeZone(it) }
        // Timestamps that are missing or are not whole numbers are skipped, and distinct leaves
        // one date when start and end fall on the same day in that zone.
        val days = listOfNotNull(item?.startTimeMilli, item?.endTimeMilli)
            .mapNotNull { it.toLongOrNull()?.let { millis -> format.format(Date(millis)) } }.distinct()
        // An empty day list adds no second line, and a row with neither name nor days is left
        // blank.
        binding.tvEventName.text = listOfNotNull(item?.name, days.joinToString(" – ").ifEmpty { null }).joinToString("\n")
    }
}
