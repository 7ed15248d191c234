/*
 * Holds the notes repository and the state types of the notes stream. NoteResponseMapper and
 * ErrorMapper build these states, and BriefcaseNoteResultConsumer reads them.
 */
package profileusecase

import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BriefcaseNoteResponse
import repositories.BriefcaseNoteRepository

/**
 * Fetches the user's notes, one label and page at a time.
 */
class BriefcaseNoteUseCase(val repository: BriefcaseNoteRepository) {

    /** Where the call stands: sent, answered (an answer with an error included), or failed. */
    sealed class State {
        /**
         * A single object, so every Loading emission is the same instance.
         */
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<BriefcaseNoteResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
