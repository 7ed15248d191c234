/*
 * Holds only the states of a load of chat users: Loading with no data, Loaded with the server's
 * response, or Failed with the thrown error.
 */
package app.data

import com.torritra.models.chat.ChatUserResponse
import com.torritra.models.common.CommonResponse

/** The user's direct chats: where their load stands (loading, answered, or failed), as DispatchListener hands it to the view model. */
class ChatUsersRepository {

    sealed class Result {
        object Loading : Result()
        class Loaded(@JvmField val response: CommonResponse<ChatUserResponse>) : Result()
        class Failed(@JvmField val error: Throwable) : Result()
    }
}
