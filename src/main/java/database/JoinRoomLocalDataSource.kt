/*
 * Declares the device-side store of room answers in two parallel sets (read, count and stored id),
 * one for fetched rooms and one for joined rooms.
 */
package database

import async.ApiCall
import async.LocalCall
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.roomresponse.RoomResponse

/**
 * What app.room's repositories keep on the device: the room last fetched and the room last joined,
 * how many of each are kept, and the local id a kept answer is stored under.
 */
interface JoinRoomLocalDataSource {
    fun getRoomResponse(): LocalCall<RoomResponse>
    /**
     * Counts come back as ApiCall, while reads and stored ids come back as LocalCall.
     */
    fun getRoomCount(): ApiCall<Int>
    fun getRoomId(roomResponse: RoomResponse): LocalCall<Long>
    fun getJoinRoomResponse(): LocalCall<JoinRoomResponse>
    fun getJoinRoomCount(): ApiCall<Int>
    fun getJoinRoomId(joinRoomResponse: JoinRoomResponse): LocalCall<Long>
}
