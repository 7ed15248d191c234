package com.torritra.models.joinroom

/**
 * The body of the join-room and validate-join calls; the callers only pass it through.
 */
class JoinRoomRequest
