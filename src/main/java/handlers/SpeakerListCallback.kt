/*
 * Turns each speaker-list result into view-model state. Loading raises the loading flag, and every
 * other result lowers it before publishing, so loading observers see the flag cleared first. A
 * fetched answer is split on its error field. A kept list is wrapped into the same response shape
 * a fetch returns. A thrown failure is converted by ErrorResponses into the error type
 * speakerError carries.
 */
package handlers

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Success
import com.torritra.viewmodels.speaker.SpeakerViewModel
import io.reactivex.functions.Consumer
import repository.ErrorResponses
import usecases.SpeakerUseCase

/**
 * Hands the speaker list's results to the view model on the main thread: a fetched answer is
 * published (one with an error goes to speakerError), a kept list is published wrapped as an
 * answer, and a failure goes to speakerError. kind is the optimised build's id of this callback
 * among the ones it merged; 0 is the speaker list.
 */
class SpeakerListCallback(private val viewModel: SpeakerViewModel, private val kind: Int) :
    Consumer<SpeakerUseCase.SpeakerResult> {

    override fun accept(result: SpeakerUseCase.SpeakerResult) {
        // Each branch writes through value =, which is LiveData's setValue and must run on the
        // main thread.
        when (result) {
            is SpeakerUseCase.SpeakerResult.Loading -> viewModel.loading.value = true
            is SpeakerUseCase.SpeakerResult.Success -> {
                viewModel.loading.value = false
                if (result.response.error == null) viewModel.speakerResult.value = result.response
                else viewModel.speakerError.value = result.response.error
            }
            is SpeakerUseCase.SpeakerResult.Data -> {
                viewModel.loading.value = false
                viewModel.speakerResult.value = CommonResponse(success = Success(data = result.data))
            }
            is SpeakerUseCase.SpeakerResult.Failure -> {
                viewModel.loading.value = false
                viewModel.speakerError.value = ErrorResponses.toError(result.throwable)
            }
        }
    }
}
