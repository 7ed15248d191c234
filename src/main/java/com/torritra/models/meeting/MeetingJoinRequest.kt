package com.torritra.models.meeting

/**
 * The body of the meeting-join call: the meeting's id.
 */
data class MeetingJoinRequest(
    var meetingId: String? = null
)
