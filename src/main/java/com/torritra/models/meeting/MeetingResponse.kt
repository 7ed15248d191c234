package com.torritra.models.meeting

/**
 * The answer of the meeting-list call: one page of the user's meetings.
 */
data class MeetingResponse(
    var meetings: Meetings? = null
)
