/*
 * Bundles the Q&A service and the booth dao with the states of a vote answer. The states are plain
 * classes, so only the Loading object compares equal across uses.
 */
package usecases

import com.torritra.database.BoothDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GetQnAVoteListResponse

/** The states of the answer for upvoting a Q&A question (through [service]), and the dao that keeps an answer without an error. */
class GetQnAVoteUseCase(@JvmField val dao: BoothDao, @JvmField val service: api.QnAService) {

    sealed class State {
        object Loading : State()
        /**
         * Loaded and Cached carry different types: the server's wrapped response versus the
         * nullable kept answer.
         */
        class Loaded(@JvmField val response: CommonResponse<GetQnAVoteListResponse>) : State()
        /** The kept answer, read offline. */
        class Cached(@JvmField val data: GetQnAVoteListResponse?) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
