/*
 * Four stateless Rx mapping functions for the contest screens. The list and the detail each have a
 * success mapper that wraps the whole response and an error mapper that wraps the Throwable. A
 * stream's success and its failure can therefore both end up as one state type: ListState or
 * DetailState.
 */
package callbacks

import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.ContestDetailResponse
import com.torritra.models.contest.ContestResponse
import io.reactivex.functions.Function
import usecases.ContestStateHolder

/** An answer of the contest list as its state. */
object ContestMapper : Function<CommonResponse<ContestResponse>, ContestStateHolder.ListState> {
    /**
     * The response passes through as is, so an answer that carries a server-side error still
     * yields Success.
     */
    override fun apply(response: CommonResponse<ContestResponse>): ContestStateHolder.ListState =
        ContestStateHolder.ListState.Success(response)
}

/** A failed contest-list call as its state. */
object ContestErrorMapper : Function<Throwable, ContestStateHolder.ListState> {
    /**
     * The Throwable is kept whole inside Error, so its type and message stay available downstream.
     */
    override fun apply(throwable: Throwable): ContestStateHolder.ListState = ContestStateHolder.ListState.Error(throwable)
}

/** An answer of a contest's detail as its state. */
object ContestDetailMapper : Function<CommonResponse<ContestDetailResponse>, ContestStateHolder.DetailState> {
    /**
     * Like ContestMapper, this wraps the detail response without checking its error field.
     */
    override fun apply(response: CommonResponse<ContestDetailResponse>): ContestStateHolder.DetailState =
        ContestStateHolder.DetailState.Success(response)
}

/** A failed contest-detail call as its state. */
object ContestDetailErrorMapper : Function<Throwable, ContestStateHolder.DetailState> {
    override fun apply(throwable: Throwable): ContestStateHolder.DetailState =
        ContestStateHolder.DetailState.Error(throwable)
}
