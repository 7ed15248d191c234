/*
 * Holds AuthService and the State family that a log-in call passes through.
 */
package repository

import com.torritra.models.common.CommonResponse
import sd.AuthService

/**
 * The user's log-in calls, through the API's AuthService.
 */
class UserRepository(val apiService: AuthService) {

    /** Where a log-in call stands: sent, answered, or failed. */
    sealed class State {
        object Loading : State()
        /**
         * The star type lets any CommonResponse fit, whatever its data type.
         */
        data class Success(val response: CommonResponse<*>) : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
