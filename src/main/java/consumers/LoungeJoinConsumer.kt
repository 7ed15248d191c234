/*
 * Routes each lounge-join state to the view model's LiveData; Loading turns loading on, and both
 * end states turn it off before publishing.
 */
package consumers

import com.torritra.viewmodels.lounge.LoungeViewModel
import io.reactivex.functions.Consumer
import repository.ErrorResponses
import repository.LoungeRepository

/**
 * Puts each state of taking a lounge seat into the lounge view model: loading while the call
 * runs, then the answer in joinTableResponse or the failure in joinTableError.
 */
class LoungeJoinConsumer(val loungeViewModel: LoungeViewModel) : Consumer<LoungeRepository.JoinLoungeState> {
    override fun accept(state: LoungeRepository.JoinLoungeState) {
        when (state) {
            is LoungeRepository.JoinLoungeState.Loading -> loungeViewModel.loading.value = true
            is LoungeRepository.JoinLoungeState.Joined -> {
                loungeViewModel.loading.value = false
                // The joined answer is published as received, without checking it for an error.
                loungeViewModel.joinTableResponse.value = state.response
            }
            is LoungeRepository.JoinLoungeState.Failed -> {
                // loading is cleared before the error is set, so an observer of joinTableError
                // already sees loading false.
                loungeViewModel.loading.value = false
                // ErrorResponses.toError turns the throwable into the Error shape the screens
                // observe.
                loungeViewModel.joinTableError.value = ErrorResponses.toError(state.throwable)
            }
        }
    }
}
