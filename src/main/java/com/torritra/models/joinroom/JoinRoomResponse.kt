package com.torritra.models.joinroom

/**
 * The answer of the join-room call: one page of the room's live users; the page count is text.
 */
data class JoinRoomResponse(
    var liveUserData: List<LiveUserDataItem>? = null,
    var totalPages: String? = null
)
