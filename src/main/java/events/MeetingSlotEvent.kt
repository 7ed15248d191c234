package events

/**
 * A meeting slot picked in the slot sheet, posted on the event bus: the meeting, the date
 * (yyyy-MM-dd), the hour and minute (two digits each) and AM or PM.
 */
data class MeetingSlotEvent(
    val meetingId: String?,
    val date: String,
    val hour: String,
    val minute: String,
    val meridiem: String
)
