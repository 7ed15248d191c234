/*
 * Holds a user's meeting window, meeting settings and quick slots. quickSlots is a MutableList, so
 * an item such as the view-more slot can be appended to it. The three renamed getters leave the
 * JVM names free for the hand-written functions.
 */
package com.torritra.models.usermeeting

/**
 * A user's meeting availability: the meeting window in millis, open slots and quick slots.
 */
data class UserMeetingResponse(
    // ScheduleMeetingSheet (Kotlin) calls getStartTimeMilli(), getEndTimeMilli() and
    // getMeetingSettings(); the JVM getters are renamed so that those functions can stand.
    @get:JvmName("startTimeMilli") var startTimeMilli: String? = null,
    @get:JvmName("endTimeMilli") var endTimeMilli: String? = null,
    @get:JvmName("meetingSettings") var meetingSettings: MeetingSettings? = null,
    var quickSlots: MutableList<QuickSlotsItem?>? = null
) {
    /**
     * Each of these returns its field as is, and null when the answer lacked it.
     */
    fun getStartTimeMilli(): String? = startTimeMilli

    fun getEndTimeMilli(): String? = endTimeMilli

    fun getMeetingSettings(): MeetingSettings? = meetingSettings
}
