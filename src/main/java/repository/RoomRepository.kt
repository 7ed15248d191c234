/*
 * Fetches the user's room from RoomService and writes error-free answers to RoomDao before passing
 * them on. getRooms reads the kept room back for offline use. The room last joined is stored
 * separately through saveJoinRoom.
 */
package repository

import api.RoomService
import com.torritra.database.RoomDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The user's room from the API, the room as last kept, and the room last joined.
 */
class RoomRepository(val apiService: RoomService, val dao: RoomDao) {

    /**
     * Clears what fetchRooms wrote, so getRooms fails until a later fetch saves again.
     */
    fun clearRooms() = dao.clearRooms()

    /** The user's room; an error-free answer is kept on the device. */
    fun fetchRooms(request: Request<RoomRequest>): Single<CommonResponse<RoomResponse>> =
        apiService.getRoom(request).flatMap { response ->
            if (response.error == null) dao.saveRooms(response.success?.data).toSingleDefault(response)
            else Single.just(response)
        }

    /** The kept room; fails when none is kept. */
    fun getRooms(): Single<RoomResponse> = dao.getRooms().toSingle()

    /**
     * Accepts null and passes it straight to RoomDao. fetchLiveUsers never calls this method, so
     * storing a joined room is a separate step for the caller.
     */
    fun saveJoinRoom(response: JoinRoomResponse?): Completable = dao.saveJoinRoom(response)

    /** A page of the people live in a room. */
    fun fetchLiveUsers(request: Request<JoinRoomRequest>): Single<CommonResponse<JoinRoomResponse>> =
        apiService.getLiveUsers(request)
}
