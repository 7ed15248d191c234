package com.torritra.models.meeting

/**
 * A meeting request (date, start and end in millis, message, slots) and its answer's message.
 */
data class SetMeetingResponse(
    var meetingDate: String? = null,
    var meetingStartTime: Long? = null,
    var meetingEndTime: Long? = null,
    var message: String? = null,
    var numberOfSlots: Int? = null,
    var slotDuration: Int? = null
)
