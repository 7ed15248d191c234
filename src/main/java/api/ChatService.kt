package api

import com.torritra.models.block.user.BlockedUsers
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.ChatActionResponse
import com.torritra.models.chat.ChatMessagesResponse
import com.torritra.models.chat.ChatRequest
import com.torritra.models.chat.ChatUserResponse
import com.torritra.models.chat.SendMessageResponse
import com.torritra.models.chat.UsersResponse
import com.torritra.models.chat.AttendeeResponse
import com.torritra.models.chat.DeleteChatRequest
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The people and direct-chat calls: the attendee list, the inbox, a chat's messages, sending,
 * the people to write to, deleting, marking and muting a chat, and blocking users.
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

    /** One page (from 0) of the user's chats, the latest first. */
    @POST("chat/list")
    fun chatList(@Body request: Request<ChatRequest>): Single<CommonResponse<ChatUserResponse>>

    /** One page (from 0) of a chat's messages, the newest first; marks the chat read. */
    @POST("chat/messages")
    fun chatMessages(@Body request: Request<ChatRequest>): Single<CommonResponse<ChatMessagesResponse>>

    /** Sends a text or GIF to the other user of a chat. */
    @POST("chat/send")
    fun sendMessage(@Body request: Request<ChatRequest>): Single<CommonResponse<SendMessageResponse>>

    /** One page (from 0) of the event's people the user can write to, matching the search. */
    @POST("chat/users")
    fun chatUsers(@Body request: Request<ChatRequest>): Single<CommonResponse<UsersResponse>>

    /** Marks a chat READ or UNREAD, or MUTEs it. */
    @POST("chat/action")
    fun chatAction(@Body request: Request<ChatRequest>): Single<CommonResponse<ChatActionResponse>>

    /** Blocks a user (userId). */
    @POST("chat/block")
    fun blockUser(@Body request: Request<ChatRequest>): Single<CommonResponse<ChatActionResponse>>

    /** Lifts the block of a user (userId). */
    @POST("chat/unblock")
    fun unblockUser(@Body request: Request<ChatRequest>): Single<CommonResponse<ChatActionResponse>>

    /** The users the user has blocked. */
    @POST("chat/blocked")
    fun blockedUsers(@Body request: Request<ChatRequest>): Single<CommonResponse<List<BlockedUsers>>>

    /** One page (from 0) of the people recommended to the user: those who share the user's interests. */
    @POST("people/recommendations")
    fun recommendations(
        @Body request: Request<com.torritra.models.people.RecommendationRequest>
    ): Single<CommonResponse<com.torritra.models.people.RecommendationResponse>>
}
