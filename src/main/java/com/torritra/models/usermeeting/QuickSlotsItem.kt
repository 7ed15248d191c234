package com.torritra.models.usermeeting

/**
 * A quick meeting slot; the list may end with a "view more" item that the app adds itself.
 */
data class QuickSlotsItem(
    var isViewMoreSlotItem: Boolean = false,
    /** The slot's start and end, in milliseconds since the epoch as text. */
    var meetingStartTimeMilli: String? = null,
    var meetingEndTimeMilli: String? = null
)
