/*
 * As in the lounge and meeting use cases, invoke builds its stream from one source chosen by
 * isConnected and always opens it with Loading.
 */
package usecases

import com.torritra.database.SessionDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.mysession.MySessionRequest
import com.torritra.models.mysession.MySessionResponse
import io.reactivex.Observable
import repository.SessionRepository

/**
 * The logged-in user's schedule, a page at a time; dao keeps the last page fetched.
 */
class MySessionUseCase(val repository: SessionRepository, @JvmField val dao: SessionDao) {

    /**
     * Online the page is fetched (Loaded), offline the kept one is read (Cached). Loading comes
     * first; a failure becomes Failed rather than ending the stream.
     */
    operator fun invoke(isConnected: Boolean, request: Request<MySessionRequest>): Observable<State> {
        val states = if (isConnected)
            // Online, the paging request goes through repository.fetchMySessions. Offline,
            // dao.getMySessions takes no arguments, so the request is ignored.
            repository.fetchMySessions(request).toObservable().map<State> { State.Loaded(it) }
        else
            dao.getMySessions().toSingle().toObservable().map<State> { State.Cached(it) }
        // Loading is prepended after error mapping, so subscribers get Loading even when the
        // source fails at once; the sequence is then Loading, Failed.
        return states.onErrorReturn { State.Failed(it) }.startWith(State.Loading)
    }

    /** Where the schedule call stands. */
    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<MySessionResponse>) : State()
        /**
         * Non-null: an empty kept read fails through toSingle instead of producing a Cached state.
         */
        class Cached(@JvmField val data: MySessionResponse) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
