/*
 * Consumer for one room request's RoomUseCase.Result stream. Each result first sets the loading
 * flag, then publishes to at most one of four LiveData fields on RoomViewModel. Loading only sets
 * the flag to true; every other result clears the flag before it publishes. The values are
 * assigned through .value, which LiveData allows only on the main thread.
 */
package callbacks

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.viewmodels.room.RoomViewModel
import io.reactivex.functions.Consumer
import repository.ErrorResponses
import usecases.RoomUseCase

/**
 * Hands the results of one room request to the view model on the main thread: a fetched answer
 * goes to roomResult (one with an error to roomError), a kept room to roomSuccessResult wrapped as
 * an answer, and a failure to roomFailure.
 */
class RoomLoadCallback(val request: Request<RoomRequest>, private val viewModel: RoomViewModel) :
    Consumer<RoomUseCase.Result> {

    override fun accept(result: RoomUseCase.Result) {
        when (result) {
            is RoomUseCase.Result.Loading -> viewModel.loading.value = true
            is RoomUseCase.Result.Success -> {
                viewModel.loading.value = false
                // An answer that carries an error goes to roomError instead. As a result,
                // roomResult only ever receives error-free answers.
                if (result.response.error == null) viewModel.roomResult.value = result.response
                else viewModel.roomError.value = result.response.error
            }
            is RoomUseCase.Result.Data -> {
                viewModel.loading.value = false
                // Data holds the room without a response wrapper. It is wrapped in a
                // CommonResponse with only success set, so observers read it like a fetched
                // answer.
                viewModel.roomSuccessResult.value = CommonResponse(success = Success(data = result.data))
            }
            is RoomUseCase.Result.Failure -> {
                viewModel.loading.value = false
                // ErrorResponses.toError turns the Throwable into an error value before it is
                // published.
                viewModel.roomFailure.value = ErrorResponses.toError(result.throwable)
            }
        }
    }
}
