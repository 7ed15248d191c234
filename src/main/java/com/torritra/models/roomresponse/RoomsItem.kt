package com.torritra.models.roomresponse

/**
 * One room of the event (minimal: only what the booth profile and its callers use).
 */
data class RoomsItem(
    var id: String? = null
)
