/*
 * Holds the chat API and the three states that an attendee list fetch reports: a singleton
 * Loading, Loaded with the CommonResponse, or Failed with the throwable.
 */
package usecases

import api.ChatService
import com.torritra.models.chat.AttendeeResponse
import com.torritra.models.common.CommonResponse

/**
 * The attendee-list call (api.attendees) and the states its answer passes through.
 */
class AttendeeStateHolder(@JvmField val api: ChatService) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<AttendeeResponse>) : State()
        class Failed(@JvmField val error: Throwable) : State()
    }
}
