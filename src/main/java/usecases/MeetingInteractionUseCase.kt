/*
 * Takes no constructor arguments and holds only the State hierarchy. Loading is a shared object,
 * while Loaded and Failed are new instances for each answer.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.meeting.SetMeetingResponse

/**
 * The states of a meeting request, as the meeting screens receive them.
 */
class MeetingInteractionUseCase {

    /** Where a meeting request stands: sent, answered, or failed. */
    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<SetMeetingResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
