/*
 * Maps a contest entry's likes stream to ContestOptionsStateHolder states. The whole response
 * becomes Success whatever its error field holds, and any Throwable becomes Error.
 */
package callbacks

import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.SyviDexLikesResponse
import io.reactivex.functions.Function
import usecases.ContestOptionsStateHolder

/** An answer of a contest entry's likes as its state. */
object FeedMapper : Function<CommonResponse<SyviDexLikesResponse>, ContestOptionsStateHolder.State> {
    override fun apply(response: CommonResponse<SyviDexLikesResponse>): ContestOptionsStateHolder.State =
        ContestOptionsStateHolder.State.Success(response)
}

/** A failed likes call as its state. */
object FeedErrorMapper : Function<Throwable, ContestOptionsStateHolder.State> {
    override fun apply(throwable: Throwable): ContestOptionsStateHolder.State =
        ContestOptionsStateHolder.State.Error(throwable)
}
