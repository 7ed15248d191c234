package com.torritra.models.meeting

/**
 * A page of meetings: its items and the page count.
 */
data class Meetings(
    var listitem: List<ListitemItem> = emptyList(),
    var totalPages: Int? = null
)
