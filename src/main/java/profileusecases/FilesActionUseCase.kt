/*
 * Holds the briefcase repository and the State family that a file action passes through.
 * Effect.OnLoading is a Java-visible handle on that family's Loading instance.
 */
package profileusecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BriefcaseActionResponse
import repository.BriefcaseRepository

/**
 * Does an action (ADD, REMOVE, HIDE, DOWNLOAD ...) on a file of the user's briefcase.
 */
class FilesActionUseCase(val repository: BriefcaseRepository) {

    /** Where the call stands: sent, answered (an answer with an error included), or failed. */
    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<BriefcaseActionResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }

    /** The item a call's stream starts with: the loading state. */
    object Effect {
        @JvmField
        val OnLoading: State = State.Loading
    }
}
