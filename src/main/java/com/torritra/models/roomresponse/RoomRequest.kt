package com.torritra.models.roomresponse

/**
 * The body of the room call: the rooms tab's filter (the organisations picked, and the start and
 * end picked, in milliseconds as text); empty, the user's room as it is.
 */
data class RoomRequest(
    var organisationIds: List<String>? = null,
    var startTime: String? = null,
    var endTime: String? = null
)
