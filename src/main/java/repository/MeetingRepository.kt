/*
 * Holds the MeetingService and the State family that a meeting request passes through.
 * SuccessMapper and ErrorMapper build those states.
 */
package repository

import api.MeetingService
import com.torritra.models.common.CommonResponse
import com.torritra.models.meeting.SetMeetingResponse

/**
 * The meeting calls, through the API's MeetingService.
 */
class MeetingRepository(val api: MeetingService) {

    /** Where a meeting request stands: sent, answered, or failed. */
    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<SetMeetingResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
