/*
 * Names the room to join, with optional paging by page and limit.
 */
package com.torritra.models.joinroom

/**
 * The body of the join-room and validate-join calls; the callers only pass it through.
 */
class JoinRoomRequest {
    var roomId: String? = null
    /** Pages from 0. */
    var page: Int? = null
    var limit: Int? = null
}
