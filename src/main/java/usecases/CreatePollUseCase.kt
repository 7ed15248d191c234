/*
 * Holds the booth dao and the poll service beside the four states of a create-poll answer.
 * Loaded's response is a field for Java callers, while Cached and Failed expose Kotlin properties,
 * which Java reads through getters.
 */
package usecases

import com.torritra.database.BoothDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.CreatePollResponse

/** The states of the answer for creating a poll, the dao that keeps an answer without an error, and the poll calls. */
class CreatePollUseCase(@JvmField val dao: BoothDao, @JvmField val service: api.PollService) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<CreatePollResponse>) : State()
        /** The kept answer, read offline. */
        class Cached(val data: CreatePollResponse?) : State()
        class Failed(val throwable: Throwable) : State()
    }
}
