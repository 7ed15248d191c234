/*
 * Exposes api as a @JvmField field for Java and defines three states. With no kept copy, an
 * interaction answer is either Loaded or Failed.
 */
package usecases

import api.UserInteractionService
import com.torritra.models.common.CommonResponse
import com.torritra.models.userinteraction.UserInteractionResponse

/**
 * The user-interaction call (api), and the states its answer passes through.
 */
class UserInteractionUseCase(@JvmField val api: UserInteractionService) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<UserInteractionResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
