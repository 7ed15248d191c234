/*
 * Only the search answer has states. Failed names its cause error, and there is no Cached case for
 * users.
 */
package usecases

import api.ChatService
import com.torritra.models.chat.UsersResponse
import com.torritra.models.common.CommonResponse

/**
 * The chat user search (api.chatUsers) and blocking calls, and the states of the search's answer.
 */
class UsersStateHolder(@JvmField val api: ChatService) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<UsersResponse>) : State()
        class Failed(@JvmField val error: Throwable) : State()
    }
}
