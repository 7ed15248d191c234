/*
 * invoke selects the fresh fetch or the stored agenda from its flag and always starts the stream
 * with Loading.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.session.SessionRequest
import com.torritra.models.session.SessionResponse
import io.reactivex.Observable
import repository.SessionRepository

/**
 * The agenda, fetched or as last kept.
 */
class SessionUseCase(val repository: SessionRepository) {

    /**
     * With fromCache the agenda is fetched with the request (Success), otherwise the kept agenda
     * is read (Data). Loading comes first; a failure becomes Failure rather than ending the stream.
     */
    operator fun invoke(fromCache: Boolean, request: Request<SessionRequest>): Observable<State> {
        // When fromCache is true, fetchSessions runs with the request. When it is false, the
        // request is ignored and getSessions reads the stored agenda.
        val states = if (fromCache)
            repository.fetchSessions(request).toObservable().map<State> { State.Success(it) }
        else
            repository.getSessions().toObservable().map<State> { State.Data(it) }
        // Either branch's error becomes one Failure and the stream then completes; a network
        // error, for example, yields Loading, then Failure.
        return states.onErrorReturn { State.Failure(it) }.startWith(State.Loading)
    }

    /** Where the agenda call stands. */
    sealed class State {
        object Loading : State()
        /**
         * Success and Data both allow null, so screens must check their data before use.
         */
        class Success(@JvmField val data: CommonResponse<SessionResponse>?) : State()
        class Data(@JvmField val data: SessionResponse?) : State()
        class Failure(@JvmField val error: Throwable) : State()
    }
}
