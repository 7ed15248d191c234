/*
 * One call to invoke yields a finite stream: Loading, then a single state from either the join
 * request or the dao's last joined meeting, chosen by isConnected.
 */
package usecases

import com.torritra.database.MeetingDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingJoinRequest
import com.torritra.models.meeting.MeetingJoinResponse
import io.reactivex.Observable
import repository.MeetingRepository

/**
 * Joining a booked meeting; dao keeps the meeting last joined.
 */
class MeetingJoinUseCase(val repository: MeetingRepository, @JvmField val dao: MeetingDao) {

    /**
     * Online the meeting is joined (Loaded), offline the one last joined is read (Cached).
     * Loading comes first; a failure becomes Failed rather than ending the stream.
     */
    operator fun invoke(isConnected: Boolean, request: Request<MeetingJoinRequest>): Observable<State> {
        // Offline, no join request is sent and the request argument goes unused; Cached therefore
        // carries the previous join's data, not a fresh join.
        val states = if (isConnected)
            repository.api.joinMeeting(request).toObservable().map<State> { State.Loaded(it) }
        else
            dao.getMeetingJoin().toSingle().toObservable().map<State> { State.Cached(it) }
        // Errors from either branch end as one Failed followed by completion. This includes an
        // empty dao read that toSingle turns into an error.
        return states.onErrorReturn { State.Failed(it) }.startWith(State.Loading)
    }

    /** Where the join call stands. */
    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<MeetingJoinResponse>) : State()
        class Cached(@JvmField val data: MeetingJoinResponse) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
