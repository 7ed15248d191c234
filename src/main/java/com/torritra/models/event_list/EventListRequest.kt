package com.torritra.models.event_list

/**
 * The event list's request: the page (from 1) and its size, the filter (ALL, UPCOMING, ONGOING or
 * PAST) and a search text matched against the event names.
 */
data class EventListRequest(
    var page: Int? = null,
    var limit: Int? = null,
    var filter: String? = null,
    var search: String? = null
)
