/*
 * Declares room calls as Retrofit POSTs that return Rx Singles rather than the ApiCall wrapper
 * ProductApiService uses. Live users, validate, join and leave all send a JoinRoomRequest. Live
 * users and join both answer a JoinRoomResponse, so the first page from a join and the later pages
 * parse into the same model.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.joinroom.JoinRoomValidationResponse
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The room the logged-in user is in.
 */
interface RoomService {

    /**
     * The same path and RoomRequest body as ProductApiService.getRoom, but returned as a Single.
     */
    @POST("room")
    fun getRoom(@Body request: Request<RoomRequest>): Single<CommonResponse<RoomResponse>>

    /** The people live in a room, a page at a time. */
    @POST("room/live-users")
    fun getLiveUsers(@Body request: Request<JoinRoomRequest>): Single<CommonResponse<JoinRoomResponse>>

    /** Whether the user may join the room (roomId). */
    @POST("room/validate")
    fun validateJoinRoom(@Body request: Request<JoinRoomRequest>): Single<CommonResponse<JoinRoomValidationResponse>>

    /** Joins the room (roomId): its live users' first page. */
    @POST("room/join")
    fun joinRoom(@Body request: Request<JoinRoomRequest>): Single<CommonResponse<JoinRoomResponse>>

    /** Leaves the room (roomId). */
    @POST("room/leave")
    fun leaveRoom(@Body request: Request<JoinRoomRequest>): Single<CommonResponse<Any>>
}
