package com.torritra.models.chat

/**
 * Asks for the attendee list of a sidebar, with a search text, a sort order and the people
 * filter's picked values by field.
 */
data class AttendeeRequest(
    var sidebarId: String? = null,
    var search: String? = null,
    var sort: Int? = null,
    var filters: Map<String, List<String>>? = null
)
