package usecases

import api.ContestService
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.CreateResponseContest

/**
 * The use case of posting to a contest (postEntry, postResponse), through the API's
 * ContestService. Its state is that of a posted response: Loading, then Loaded with the answer or
 * Failed with the cause.
 */
class CreateContestStateHolder(val api: ContestService) {

    sealed class State {
        object Loading : State()
        data class Loaded(@JvmField val response: CommonResponse<CreateResponseContest>) : State()
        data class Failed(@JvmField val error: Throwable) : State()
    }
}
