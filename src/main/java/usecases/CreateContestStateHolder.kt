/*
 * Holds the contest API and three state families of three shapes each. State and ResponseResult
 * carry the same CreateResponseContest answer and differ only in type; EntryResult carries a
 * ResponseContestItem. All are data classes, so equal answers give equal states.
 */
package usecases

import api.ContestService
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.CreateResponseContest
import com.torritra.models.contest.ResponseContestItem

/**
 * The use case of posting to a contest (postEntry, postResponse), through the API's
 * ContestService. Its state is that of a posted response: Loading, then Loaded with the answer or
 * Failed with the cause.
 */
class CreateContestStateHolder(val api: ContestService) {

    /**
     * Has the same payload as ResponseResult but is a distinct type, so a when over one never
     * matches the other.
     */
    sealed class State {
        object Loading : State()
        data class Loaded(@JvmField val response: CommonResponse<CreateResponseContest>) : State()
        data class Failed(@JvmField val error: Throwable) : State()
    }

    /** The states of a posted response (contests/response). */
    sealed class ResponseResult {
        object Loading : ResponseResult()
        data class Loaded(@JvmField val response: CommonResponse<CreateResponseContest>) : ResponseResult()
        data class Failed(@JvmField val error: Throwable) : ResponseResult()
    }

    /** The states of a posted entry (contests/entry). */
    sealed class EntryResult {
        object Loading : EntryResult()
        data class Loaded(@JvmField val response: CommonResponse<ResponseContestItem>) : EntryResult()
        data class Failed(@JvmField val error: Throwable) : EntryResult()
    }
}
