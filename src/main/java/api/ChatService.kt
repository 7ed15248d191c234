package api

import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.AttendeeResponse
import com.torritra.models.chat.DeleteChatRequest
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The people and direct-chat calls: the attendee list and deleting a chat.
 */
interface ChatService {

    /** One page of the event's attendees, searched and sorted as the request asks. */
    @POST("attendees")
    fun attendees(
        @Body request: Request<AttendeeRequest>,
        @Query("eventPkey") eventPkey: Int
    ): Single<CommonResponse<AttendeeResponse>>

    /** Deletes one of the logged-in user's chats. */
    @POST("chat/delete")
    fun deleteChat(@Body request: Request<DeleteChatRequest>): Single<CommonResponse<Any>>
}
