package com.torritra.models.chat

/**
 * Asks for the attendee list of a sidebar, with a search text and a sort order.
 */
data class AttendeeRequest(
    var sidebarId: String? = null,
    var search: String? = null,
    var sort: Int? = null
)
