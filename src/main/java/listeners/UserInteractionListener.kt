/*
 * Both methods must be implemented: onSuccess gets the wrapped answer, which may be null, and
 * onError gets the error object.
 */
package listeners

import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.userinteraction.UserInteractionResponse

/**
 * Hears how a user-interaction call ended, e.g. the language and time-zone update after a log-in
 * or a sign-up: its answer, or its error.
 */
interface UserInteractionListener {
    fun onSuccess(response: CommonResponse<UserInteractionResponse>?)

    fun onError(error: Error)
}
