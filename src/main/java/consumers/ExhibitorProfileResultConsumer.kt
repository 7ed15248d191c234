/*
 * Turns each repository state of a booth profile load into view-model updates, so observers only
 * ever read loading, exhibitorDetailResponse and profileEvents.
 */
package consumers

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Success
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.error.Error
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import io.reactivex.functions.Consumer
import repository.ExhibitorProfileRepository

/**
 * Hands a booth profile load to its view model: the loading flag, then the answer (a kept copy
 * offline comes wrapped as a success) or the failure as an error answer, which also tells
 * profileEvents.
 */
class ExhibitorProfileResultConsumer(private val model: ExhibitorProfileViewModel) :
    Consumer<ExhibitorProfileRepository.State> {

    /**
     * The cast of a CommonResponse<*> to the exhibitor type cannot be checked at run time because
     * of erasure, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(state: ExhibitorProfileRepository.State) {
        when (state) {
            is ExhibitorProfileRepository.State.Loading -> model.loading.value = true
            is ExhibitorProfileRepository.State.Success -> {
                model.loading.value = false
                val response = state.response
                // The answer arrives either already wrapped or as a bare ExhibitorDetailResponse;
                // a bare one is put inside a success, so observers always get a CommonResponse.
                model.exhibitorDetailResponse.value =
                    if (response is CommonResponse<*>) response as CommonResponse<ExhibitorDetailResponse>
                    else CommonResponse(success = Success(data = response as ExhibitorDetailResponse))
            }
            is ExhibitorProfileRepository.State.Error -> {
                model.loading.value = false
                val throwable = state.throwable
                // An HTTP failure gives its status as the code, so a 404 becomes "404"; any other
                // throwable gets an empty code and its own message.
                val error = if (throwable is HttpException) Error(throwable.code().toString(), throwable.message())
                else Error("", throwable.message)
                model.exhibitorDetailResponse.value = CommonResponse(error = error)
                // profileEvents receives false only here; the success path sends nothing to it.
                model.profileEvents.onNext(false)
            }
        }
    }
}
