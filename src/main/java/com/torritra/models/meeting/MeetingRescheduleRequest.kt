package com.torritra.models.meeting

/**
 * Moves the booked meeting meetingId to start at meetingStartTime (epoch milliseconds); it keeps
 * its length.
 */
data class MeetingRescheduleRequest(
    var meetingId: String? = null,
    var meetingStartTime: Long? = null
)
