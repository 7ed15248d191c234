/*
 * Holds the chat API and the delete-chat states. Loaded's CommonResponse<Any> leaves the body
 * untyped.
 */
package usecases

import api.ChatService
import com.torritra.models.common.CommonResponse

/**
 * The delete-chat call (api.deleteChat) and the states its answer passes through.
 */
class DeleteChatStateHolder(@JvmField val api: ChatService) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<Any>) : State()
        class Failed(@JvmField val error: Throwable) : State()
    }
}
