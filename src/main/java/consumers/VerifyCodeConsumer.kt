/*
 * Converts code-check states into UserViewModel updates, reusing loginResponse as the success
 * signal and errorResponse for both server errors and failures.
 */
package consumers

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Success
import com.torritra.models.login.LoginResponse
import com.torritra.viewmodels.user.UserViewModel
import io.reactivex.functions.Consumer
import repository.ErrorResponses
import repository.UserRepository

/**
 * Hands a code check's state to the view model. A checked code counts as a log-in of the user
 * already logged in: loginResponse gets an answer with the server's message (and no new token),
 * which the change-password screen waits for; an error answer or a failure goes to errorResponse.
 * The int is the id R8 gave the merged consumer.
 */
class VerifyCodeConsumer(val model: UserViewModel, val kind: Int) : Consumer<UserRepository.State> {
    override fun accept(state: UserRepository.State) {
        // Loading leaves the view model untouched.
        when (state) {
            is UserRepository.State.Loading -> Unit
            is UserRepository.State.Success -> {
                val response = state.response
                if (response.error == null) {
                    // A fresh, empty LoginResponse is sent instead of the server's body, carrying
                    // only its message and code; both are null when the answer has no success
                    // part.
                    model.loginResponse.value = CommonResponse(
                        success = Success(LoginResponse(), response.success?.message, response.success?.code)
                    )
                } else {
                    // A server answer with an error is passed on as is, while a failure is first
                    // converted by ErrorResponses.toError.
                    model.errorResponse.value = response.error
                }
            }
            is UserRepository.State.Failed -> model.errorResponse.value = ErrorResponses.toError(state.throwable)
        }
    }
}
