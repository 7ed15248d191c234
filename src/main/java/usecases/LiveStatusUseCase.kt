/*
 * Turns the live-status request into a short, finite stream: Loading on subscribe, then exactly
 * one Loaded or Failed, then completion.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.livestatus.LiveStatusCallResponse
import io.reactivex.Observable
import repository.SessionRepository

/**
 * What is live at the event now.
 */
class LiveStatusUseCase(val repository: SessionRepository) {

    /** Loading, then Loaded with the answer; a failure becomes Failed rather than ending the stream. */
    operator fun invoke(request: Request<Any>): Observable<State> =
        repository.apiService.getLiveStatus(request).toObservable()
            .map<State> { State.Loaded(it) }
            .onErrorReturn { State.Failed(it) }
            .startWith(State.Loading)

    /** Where the live-status call stands. */
    sealed class State {
        // Emitted first by invoke through startWith, before the request has answered.
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<LiveStatusCallResponse>) : State()
        // Produced by onErrorReturn, so a failed request completes the stream normally instead of
        // signalling onError.
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
