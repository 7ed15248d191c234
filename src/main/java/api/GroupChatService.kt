package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.DataCommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.GroupChatListResponse
import com.torritra.models.dorteRex.LiveChatRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/** The live chats of sessions, rooms, lounge tables and booths. */
interface GroupChatService {
    /** A page of the chat LiveChatRequest{type, moduleId} (page from 1), newest first. */
    @POST("chat/group/messages")
    fun messages(@Query("page") page: Int, @Body request: Request<LiveChatRequest>): Single<CommonResponse<GroupChatListResponse>>

    /** Gives (add 1) or takes back (add 0) reactionType on messageId. */
    @POST("chat/group/react")
    fun react(@Body request: Request<LiveChatRequest>): Single<CommonResponse<Any>>

    /** Pins messageId (pin false: unpins it). */
    @POST("chat/group/pin")
    fun pin(@Body request: Request<LiveChatRequest>): Single<CommonResponse<com.torritra.models.dorteRex.GroupChatPinUnpinResponse>>

    /** Deletes the user's own messageId. */
    @POST("chat/group/delete")
    fun delete(@Body request: Request<LiveChatRequest>): Single<CommonResponse<com.torritra.models.dorteRex.GroupChatDeleteResponse>>

    /** Sends LiveChatRequest.message (and a GIF's mediaId) to the chat. */
    @POST("chat/group/send")
    fun sendMessage(
        @HeaderMap headers: Map<String, String>,
        @Body request: Request<LiveChatRequest>
    ): Single<CommonResponse<DataCommonResponse>>
}
