package com.torritra.models

/**
 * A day offered for a meeting, and whether it is the selected one.
 */
data class MeetingDates(
    var isSelected: Boolean = false,
    var meetingOpenSlotsDate: MeetingOpenSlotsDate? = null
)
