/*
 * Unlike the Q&A and poll holders, there is no Cached state, so a message list is either Loaded
 * from the service or Failed.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GroupChatListResponse

/**
 * The group chat of a session, room, lounge or booth: the states of its message list, and the chat
 * calls ([service], from the program's component through AppViewModelFactory).
 */
class GroupChatUseCase(val service: api.GroupChatService) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<GroupChatListResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
