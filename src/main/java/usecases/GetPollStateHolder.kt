/*
 * Pairs the poll service and the answer store with the four states a poll answer can reach. Local
 * plays the part that Cached plays elsewhere and carries a possibly null answer.
 */
package usecases

import com.torritra.database.KeptAnswer
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GetPollResponse

/** The polls of a session, room or booth: the states of their answer, the store that keeps it and the poll calls. */
class GetPollStateHolder(@JvmField val store: KeptAnswer<GetPollResponse>, @JvmField val service: api.PollService) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<GetPollResponse>) : State()
        /** The kept polls, read offline. */
        class Local(@JvmField val data: GetPollResponse?) : State()
        /**
         * Failed names its cause error, where most states here use throwable.
         */
        class Failed(@JvmField val error: Throwable) : State()
    }
}
