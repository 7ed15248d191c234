/*
 * Contract for room data: a remote fetch by request, plus local reads of the stored room response,
 * its count and the id stored for a given response.
 */
package app.room

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import async.ApiCall
import async.LocalCall

interface RoomRepository {
    fun getRoomIdFor(roomResponse: RoomResponse): LocalCall<Long>
    fun getRoomResponse(): LocalCall<RoomResponse>
    fun getRoomCount(): ApiCall<Int>
    fun fetchRoom(roomRequest: Request<RoomRequest>): ApiCall<CommonResponse<RoomResponse>>
}
