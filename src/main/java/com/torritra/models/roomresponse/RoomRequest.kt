package com.torritra.models.roomresponse

/**
 * The body of the room call; the callers only pass it through.
 */
class RoomRequest
