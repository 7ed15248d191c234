/*
 * trackClick sends one click request and turns its answer into states: Loading on subscribe, then
 * Loaded or Failed, then completion. Errors never reach onError.
 */
package usecases

import api.SponsorAdService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Observable

/** Tracking a sponsor ad's clicks: the states of the answer, whose data alone is forwarded. */
class SponsorAdAnalyticsUseCase(val api: SponsorAdService) {

    sealed class State {
        object Loading : State()
        /**
         * Loaded wraps CommonResponse<Any>, so its data has no specific type and must be cast to
         * be read.
         */
        class Loaded(@JvmField val response: CommonResponse<Any>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }

    /** Sends a click: Loading, then the answer or the failure. */
    fun trackClick(request: Request<Map<String, String?>>): Observable<State> =
        api.trackClick(request).toObservable()
            .map<State> { State.Loaded(it) }
            .onErrorReturn { State.Failed(it) }
            .startWith(State.Loading)
}
