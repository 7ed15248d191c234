package com.torritra.models.lounge

/**
 * The body of the join-table call: the table, its source and the seat taken.
 */
data class LoungeJoinRequest(
    var loungeTableId: String? = null,
    var sourceId: String? = null,
    var seatNumber: Int? = null
)
