package com.torritra.models.event_list

/**
 * One page of the event list for the chosen filter, the ongoing events, the number of pages for
 * the filter and the number of events in each filter.
 */
data class EventListResponse(
    var eventList: List<EventListItem>? = null,
    var ongoingEventList: List<EventListItem>? = null,
    var totalPage: Int? = null,
    var totalCount: Int? = null,
    var upcomingCount: Int? = null,
    var ongoingCount: Int? = null,
    var endedcount: Int? = null
)
