package com.torritra.models

import java.util.Date

/**
 * The open meeting window of one day: start and end in millis, and the day.
 */
data class MeetingOpenSlotsDate(
    var startTime: Long? = null,
    var endTime: Long? = null,
    var date: Date? = null
)
