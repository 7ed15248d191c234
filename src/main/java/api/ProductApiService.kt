/*
 * Declares four Retrofit POST calls on room endpoints. Each sends a Request wrapper as the JSON
 * body and returns an ApiCall of CommonResponse rather than an Rx Single. The response type fixes
 * which model the success payload parses into.
 */
package api

import async.ApiCall
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.joinroom.JoinRoomValidationResponse
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The room calls that app.room's repositories make through the tracker's API service: the user's
 * room, whether the user may join a room, and joining it (the current call and the older one).
 */
interface ProductApiService {

    @POST("room")
    fun getRoom(@Body request: Request<RoomRequest>): ApiCall<CommonResponse<RoomResponse>>

    /**
     * Takes the same JoinRoomRequest as both join calls, so one built payload can be validated and
     * then sent to join.
     */
    @POST("room/validate")
    fun validateJoinRoom(@Body request: Request<JoinRoomRequest>): ApiCall<CommonResponse<JoinRoomValidationResponse>>

    @POST("room/join")
    fun joinRoom(@Body request: Request<JoinRoomRequest>): ApiCall<CommonResponse<JoinRoomResponse>>

    /**
     * Same body and answer types as joinRoom; only the path differs.
     */
    @POST("room/join-legacy")
    fun joinRoomLegacy(@Body request: Request<JoinRoomRequest>): ApiCall<CommonResponse<JoinRoomResponse>>
}
