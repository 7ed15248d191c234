package usecases

import com.torritra.models.chat.UsersResponse
import com.torritra.models.common.CommonResponse

/**
 * The states of the chat user search's answer.
 */
class UsersStateHolder {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<UsersResponse>) : State()
        class Failed(@JvmField val error: Throwable) : State()
    }
}
