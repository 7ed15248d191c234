/*
 * Routes each RxJava emission of a repository call into a view model's LiveData fields. A Loading
 * state raises the loading flag. A Success clears the flag, then posts either the answer's error
 * or its data cast to the expected model. A Failed state clears the flag and posts an error built
 * from the throwable. The fields written depend on the runtime type of the view model, and since
 * LiveData's value setter must run on the main thread, emissions have to be observed there.
 */
package app.callbacks

import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import com.torritra.viewmodels.user.UserViewModel
import io.reactivex.functions.Consumer
import repository.ErrorResponses
import repository.UserRepository

/**
 * Hands the states of a call the screens start themselves (through a view model's API service) to
 * that view model's live data. [kind] 2 is a single answer: loading, answered (its data), failed
 * (its error); the view model it goes to is [viewModel]: a user's profile (UserViewModel) or a
 * ticket invoice's download (ProfileSectionsViewModel).
 */
class ViewModelConsumer(private val viewModel: ViewModel, private val kind: Int) : Consumer<Any> {

    override fun accept(state: Any) {
        // Only kind 2 is handled; with any other kind every emission is a no-op.
        if (kind != 2) return
        // Dispatch is by the view model's runtime type; a view model of any other type, or a state
        // that is none of the three, receives nothing.
        when (val model = viewModel) {
            is UserViewModel -> when (state) {
                is UserRepository.State.Loading -> model.userDetailLoading.value = true
                is UserRepository.State.Success -> {
                    // The flag is cleared before the outcome is posted, so the spinner stops
                    // whether the answer holds an error or data.
                    model.userDetailLoading.value = false
                    val response = state.response
                    val error = response.error
                    // An answer with an error posts only errorResponse and leaves
                    // userDetailResponse as it was, so the last good profile stays.
                    if (error != null) {
                        model.errorResponse.value = error
                    } else {
                        // A missing success or missing data posts null.
                        model.userDetailResponse.value = response.success?.data as PeopleDetailResponse?
                    }
                }
                is UserRepository.State.Failed -> {
                    model.userDetailLoading.value = false
                    // The stream's throwable is turned into the same Error type the server answers
                    // use, so one error observer covers both.
                    model.errorResponse.value = ErrorResponses.toError(state.throwable)
                }
            }
            is ProfileSectionsViewModel -> when (state) {
                is UserRepository.State.Loading -> model.loading.value = true
                is UserRepository.State.Success -> {
                    model.loading.value = false
                    // Here the response is cast to CommonResponse before its error and data are
                    // read.
                    val response = state.response as CommonResponse<*>
                    val error = response.error
                    if (error != null) {
                        model.error.value = error
                    } else {
                        // The data is posted as BriefcaseFileDownloadResponse, or null when
                        // success or its data is missing.
                        model.briefcaseDownloadResponse.value = response.success?.data as BriefcaseFileDownloadResponse?
                    }
                }
                is UserRepository.State.Failed -> {
                    model.loading.value = false
                    // Same failure path as the user branch, but into this view model's loading and
                    // error fields.
                    model.error.value = ErrorResponses.toError(state.throwable)
                }
            }
        }
    }
}
