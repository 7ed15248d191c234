package com.torritra.models.usermeeting

/**
 * A quick meeting slot; the list may end with a "view more" item that the app adds itself.
 */
data class QuickSlotsItem(
    var isViewMoreSlotItem: Boolean = false
)
