/*
 * Contract for joining a room: two remote join calls that return a wrapped response, plus local
 * reads of the stored join response, its count and the id stored for a given response.
 */
package app.room

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomResponse
import async.ApiCall
import async.LocalCall

interface JoinRoomRepository {
    fun joinRoom(joinRoomRequest: Request<JoinRoomRequest>): ApiCall<CommonResponse<JoinRoomResponse>>
    fun joinRoomLegacy(joinRoomRequest: Request<JoinRoomRequest>): ApiCall<CommonResponse<JoinRoomResponse>>
    fun getJoinRoomResponse(): LocalCall<JoinRoomResponse>
    /**
     * The implementation answers this from the local data source, despite the ApiCall type.
     */
    fun getJoinRoomCount(): ApiCall<Int>
    fun getRoomIdFor(joinRoomResponse: JoinRoomResponse): LocalCall<Long>
}
