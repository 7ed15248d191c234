package com.torritra.models.roomresponse

/**
 * The answer of the room call: the room, or none when it is gone.
 */
data class RoomResponse(
    var room: RoomsItem? = null
)
