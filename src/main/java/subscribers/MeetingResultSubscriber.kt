/*
 * Maps a meeting repository's stream of states onto the view model's values. Loading sets the
 * flag; a loaded state clears it and posts the response; a failed state clears it and posts an
 * Error. An error that ends the stream only clears the flag, and completion does nothing.
 */
package subscribers

import com.torritra.models.error.Error
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel
import io.reactivex.observers.DisposableObserver
import repository.MeetingRepository
import retrofit2.HttpException

/**
 * Puts each state of a meeting request on [viewModel]: the loading flag, the answer on
 * meetingResult, a failure on error (with the HTTP code when there is one).
 */
class MeetingResultSubscriber(private val viewModel: MeetingInteractionViewModel) : DisposableObserver<MeetingRepository.State>() {

    override fun onNext(state: MeetingRepository.State) {
        when (state) {
            is MeetingRepository.State.Loading -> viewModel.loading.value = true
            is MeetingRepository.State.Loaded -> {
                viewModel.loading.value = false
                viewModel.meetingResult.value = state.response
            }
            is MeetingRepository.State.Failed -> {
                viewModel.loading.value = false
                viewModel.error.value = Error().apply {
                    val failure = state.throwable
                    // code stays unset for failures other than HttpException; message is the
                    // throwable's own message, which may be null.
                    if (failure is HttpException) code = failure.code().toString()
                    message = failure.message
                }
            }
        }
    }

    /**
     * The view model's error is left untouched here, so the screen sees only the loading flag
     * drop.
     */
    override fun onError(e: Throwable) {
        viewModel.loading.value = false
    }

    override fun onComplete() {}
}
