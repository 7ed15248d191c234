package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The room the logged-in user is in.
 */
interface RoomService {

    @POST("room")
    fun getRoom(@Body request: Request<RoomRequest>): Single<CommonResponse<RoomResponse>>
}
