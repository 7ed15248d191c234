package com.torritra.models.lounge

/**
 * A user seated at a lounge table: who, by name, and at which seat.
 */
data class ChannelUsersItem(
    var userId: String? = null,
    var name: String? = null,
    var seatNumber: Int? = null
)
