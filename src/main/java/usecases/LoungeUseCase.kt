/*
 * Picks one source per call from isConnected, wraps its single answer into a state and prefixes
 * Loading. Subscribers see Loading, then one Loaded, Cached or Failed, then completion.
 */
package usecases

import com.torritra.database.LoungeDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.lounge.LoungeResponse
import io.reactivex.Observable
import repository.LoungeRepository

/**
 * The lounge's tables, a page at a time; dao keeps the last page fetched.
 */
class LoungeUseCase(val repository: LoungeRepository, @JvmField val dao: LoungeDao) {

    /**
     * Online the page is fetched (Loaded), offline the kept one is read (Cached). Loading comes
     * first; a failure becomes Failed rather than ending the stream.
     */
    operator fun invoke(isConnected: Boolean, request: Request<Any>): Observable<State> {
        // The source is chosen once, at call time; a change of connection after subscribing does
        // not switch it.
        val states = if (isConnected)
            repository.apiService.getLounge(request).toObservable().map<State> { State.Loaded(it) }
        else
            dao.getLounge().toSingle().toObservable().map<State> { State.Cached(it) }
        // onErrorReturn sits before startWith, so only the source's errors are mapped. If the kept
        // read completes empty, toSingle signals an error, and the screen gets Failed rather than
        // an empty stream.
        return states.onErrorReturn { State.Failed(it) }.startWith(State.Loading)
    }

    /** Where the lounge call stands. */
    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<LoungeResponse>) : State()
        /**
         * Cached holds a non-null LoungeResponse; an empty read never reaches it, since that read
         * ends as Failed.
         */
        class Cached(@JvmField val data: LoungeResponse) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
