package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GroupChatListResponse

/** The group chat of a session, room, lounge or booth: the states of its message list. */
class GroupChatUseCase {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<GroupChatListResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }

    /** The chat calls; the chat screen hands them over from the program's component. */
    var service: api.GroupChatService? = null
}
