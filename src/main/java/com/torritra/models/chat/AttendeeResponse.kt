package com.torritra.models.chat

/**
 * One page of attendees.
 */
data class AttendeeResponse(
    var attendees: List<Attendees> = emptyList(),
    var totalPages: Int = 0
)
