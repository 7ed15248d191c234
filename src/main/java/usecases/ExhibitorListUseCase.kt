/*
 * Turns a booth list load into an Observable of states, choosing between the server and the kept
 * page by a flag. Either branch converts the repository's result to an Observable, maps it,
 * catches any error into Failed and prepends Loading. A subscriber therefore sees Loading first,
 * then Loaded, Cached or Failed.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorListResponse
import io.reactivex.Observable
import repository.ExhibitorListRepository

/** The list of booths and the states its answer passes through. */
class ExhibitorListUseCase(val repository: ExhibitorListRepository) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<ExhibitorListResponse>) : State()
        /** The kept page, read offline. */
        class Cached(val data: ExhibitorListResponse?) : State()
        class Failed(val throwable: Throwable) : State()
    }

    /**
     * As for the other booth loads, isCached true (the device is online) fetches the request's
     * page and false reads the kept page, ignoring the request. Loading comes first either way.
     */
    fun fetchExhibitors(isCached: Boolean, request: Request<ExhibitorListRequest>): Observable<State> =
        if (isCached) {
            // startWith prepends its item, so Loading is emitted before the fetch's result even
            // though it is added last in the chain.
            repository.fetchExhibitors(request).toObservable()
                .map<State> { State.Loaded(it) }
                .onErrorReturn { State.Failed(it) }
                .startWith(State.Loading)
        } else {
            // loadLocal takes no argument, so the request's filters have no effect on the kept
            // page.
            repository.loadLocal().toObservable()
                .map<State> { State.Cached(it) }
                .onErrorReturn { State.Failed(it) }
                .startWith(State.Loading)
        }
}
