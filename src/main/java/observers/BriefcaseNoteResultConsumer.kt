/*
 * The last step of the notes stream: each state updates the view model's loading flag and then
 * either its notes data or its error.
 */
package observers

import com.torritra.viewmodels.profile.BriefcaseNoteViewModel
import io.reactivex.functions.Consumer
import profileusecase.BriefcaseNoteUseCase
import repository.ErrorResponses

/** Puts where the notes call stands into the view model: loading, the page of notes, or the error. */
class BriefcaseNoteResultConsumer(val viewModel: BriefcaseNoteViewModel) : Consumer<BriefcaseNoteUseCase.State> {
    override fun accept(state: BriefcaseNoteUseCase.State) {
        when (state) {
            is BriefcaseNoteUseCase.State.Loading -> viewModel.loading.value = true
            is BriefcaseNoteUseCase.State.Loaded -> {
                viewModel.loading.value = false
                val error = state.response.error
                // An answer carrying an error goes to error, not to data; an answer with neither
                // an error nor a success sets the data to null.
                if (error == null) viewModel.briefcaseNoteResponse.value = state.response.success?.data
                else viewModel.error.value = error
            }
            is BriefcaseNoteUseCase.State.Failed -> {
                viewModel.loading.value = false
                // ErrorResponses converts the thrown failure into the same error type that an
                // answer carries.
                viewModel.error.value = ErrorResponses.toError(state.throwable)
            }
        }
    }
}
