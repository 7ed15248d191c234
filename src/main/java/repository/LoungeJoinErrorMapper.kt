/*
 * An RxJava Function that wraps a thrown join failure in JoinLoungeState.Failed, so an error can
 * be mapped to an item.
 */
package repository

import io.reactivex.functions.Function

/** A failed lounge join call as the state of taking a seat. */
object LoungeJoinErrorMapper : Function<Throwable, LoungeRepository.JoinLoungeState> {
    override fun apply(throwable: Throwable): LoungeRepository.JoinLoungeState =
        LoungeRepository.JoinLoungeState.Failed(throwable)
}
