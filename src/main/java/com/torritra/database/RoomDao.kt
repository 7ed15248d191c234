/*
 * Keeps the room response and the joined-room response under two keys. Saves and reads wait until
 * subscription, while clearRooms deletes at once and leaves the joined room in place.
 */
package com.torritra.database

import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.roomresponse.RoomResponse
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The room as last fetched, and the room the user last joined.
 */
class RoomDao(cacheDao: CacheDao) : KeptAnswers(cacheDao) {

    fun saveRooms(response: RoomResponse?): Completable = save(ROOMS, response)

    fun getRooms(): Maybe<RoomResponse> = read(ROOMS, RoomResponse::class.java)

    fun clearRooms() = clear(ROOMS)

    fun saveJoinRoom(response: JoinRoomResponse?): Completable = save(JOIN_ROOM, response)

    private companion object {
        const val ROOMS = "rooms"
        const val JOIN_ROOM = "join_room"
    }
}
