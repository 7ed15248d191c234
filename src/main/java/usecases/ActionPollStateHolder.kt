/*
 * Holds the poll service and a KeptAnswer store beside the four states of a publish or end poll
 * answer. Local's data is nullable, so observers must handle a Local that has no response.
 */
package usecases

import com.torritra.database.KeptAnswer
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ActionPollResponse

/**
 * Publishing or ending a poll: the states its answer passes through, the store that keeps the
 * last answer without an error, and the poll calls.
 */
class ActionPollStateHolder(@JvmField val store: KeptAnswer<ActionPollResponse>, @JvmField val service: api.PollService) {

    sealed class State {
        object Loading : State()
        /**
         * Loaded wraps the server's CommonResponse, while Local carries the bare response.
         */
        class Loaded(@JvmField val response: CommonResponse<ActionPollResponse>) : State()
        /** The kept answer, read offline. */
        class Local(@JvmField val data: ActionPollResponse?) : State()
        class Failed(@JvmField val error: Throwable) : State()
    }
}
