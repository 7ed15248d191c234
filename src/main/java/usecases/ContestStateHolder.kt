/*
 * Holds the contest API and three state families: the list, a contest's detail, and its responses.
 * Only the responses call runs here. quiz picks api.result or api.responses by the flag, maps the
 * answer to Success and any error to Error, so the returned Single delivers a State instead of
 * failing. It emits no Loading state.
 */
package usecases

import api.ContestService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestDetailResponse
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.ContestResponse
import com.torritra.models.contest.ResponseContestResponse
import io.reactivex.Single

/**
 * The contest screens' use case, through the API's ContestService, with the states of the list,
 * of a contest's detail, and of its responses: Loading, then Success with the answer or Error with
 * the cause.
 */
class ContestStateHolder(val api: ContestService) {

    /**
     * The list states, with ContestResponse in Success.
     */
    sealed class ListState {
        object Loading : ListState()
        data class Success(val response: CommonResponse<ContestResponse>) : ListState()
        data class Error(val throwable: Throwable) : ListState()
    }

    /**
     * The detail states, with ContestDetailResponse in Success.
     */
    sealed class DetailState {
        object Loading : DetailState()
        data class Success(val response: CommonResponse<ContestDetailResponse>) : DetailState()
        data class Error(val throwable: Throwable) : DetailState()
    }

    /**
     * The state that quiz returns. Its Success carries ResponseContestResponse whichever of the
     * two calls ran.
     */
    sealed class State {
        object Loading : State()
        data class Success(val data: CommonResponse<ResponseContestResponse>) : State()
        data class Error(val throwable: Throwable) : State()
    }

    /**
     * The responses of a quiz or response contest as one state: ranked by likes when result is
     * true (the contest's result), else newest first. A failure arrives as State.Error.
     */
    fun quiz(body: Request<ContestRequest>, result: Boolean): Single<State> =
        (if (result) api.result(body) else api.responses(body))
            .map<State> { State.Success(it) }
            .onErrorReturn { State.Error(it) }
}
