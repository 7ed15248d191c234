/*
 * Sorts a login-code request's states into UserViewModel's otpResponse and errorResponse; it never
 * touches a loading flag.
 */
package consumers

import com.torritra.models.common.CommonResponse
import com.torritra.viewmodels.user.UserViewModel
import io.reactivex.functions.Consumer
import repository.ErrorResponses
import repository.UserRepository

/**
 * Hands a login-code request's state to the view model: the answer to otpResponse, an error
 * answer or a failure to errorResponse. The int is the id R8 gave the merged consumer.
 */
class RequestCodeConsumer(val model: UserViewModel, val kind: Int) : Consumer<UserRepository.State> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(state: UserRepository.State) {
        // Loading changes nothing in the view model.
        when (state) {
            is UserRepository.State.Loading -> Unit
            is UserRepository.State.Success -> {
                // An answer whose error is null counts as success, so a body with only its success
                // part set goes to otpResponse.
                val response = state.response as CommonResponse<Any>
                if (response.error == null) model.otpResponse.value = response
                else model.errorResponse.value = response.error
            }
            is UserRepository.State.Failed -> model.errorResponse.value = ErrorResponses.toError(state.throwable)
        }
    }
}
