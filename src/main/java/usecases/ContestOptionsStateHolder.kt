/*
 * Holds the contest API and the three likes states. It also runs an entry action as a Single: a
 * failed call is turned into a CommonResponse by ErrorResponses.toResponse, so callers inspect the
 * answer rather than handle a stream error.
 */
package usecases

import api.ContestService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.SyviDexLikesResponse
import io.reactivex.Single
import repository.ErrorResponses

/**
 * The use case of a contest entry's options (its likes, deleting it), through the API's
 * ContestService.
 */
class ContestOptionsStateHolder(val api: ContestService) {

    /** The states of the likes call: Loading, then Success with the answer or Error with the cause. */
    sealed class State {
        object Loading : State()
        data class Success(val data: CommonResponse<SyviDexLikesResponse>) : State()
        /**
         * Error holds the throwable itself; the action call's failures instead arrive as an
         * answer.
         */
        data class Error(val throwable: Throwable) : State()
    }

    /** The likes call (api.feed) reports the holder's own states; its first one is Loading. */
    object FeedState {
        /**
         * This is the same singleton as State.Loading, typed as State so that it can begin a
         * stream of State.
         */
        @JvmField
        val Loading: State = State.Loading
    }

    /**
     * Runs the action ("delete") on the caller's own entry or response; a failed call arrives as
     * an answer with its error.
     */
    fun contest(body: Request<ContestRequest>, action: String): Single<CommonResponse<Any>> =
        api.action(action, body).onErrorReturn { ErrorResponses.toResponse(it) }
}
