package com.torritra.models.roomresponse

/**
 * A room, as listed in the rooms tab and on a booth.
 */
data class RoomsItem(
    var id: String? = null,
    var name: String? = null
)
