/*
 * Combines the poll service and the booth dao with the vote states. Cached accepts null, so a vote
 * read back from the dao may carry no answer.
 */
package usecases

import com.torritra.database.BoothDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.SubmitVoteResponse

/** The states of the answer for voting in a poll, the dao that keeps an answer without an error, and the poll calls. */
class SubmitVotePollUseCase(@JvmField val dao: BoothDao, @JvmField val service: api.PollService) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<SubmitVoteResponse>) : State()
        /** The kept answer, read offline. */
        class Cached(@JvmField val data: SubmitVoteResponse?) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
