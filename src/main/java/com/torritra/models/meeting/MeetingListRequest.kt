package com.torritra.models.meeting

/**
 * The body of the meeting-list call: the page (from 1) and its size.
 */
data class MeetingListRequest(
    var page: Int? = null,
    var limit: Int? = null
)
