/*
 * Forwards contest-detail states into ContestViewModel: loading on start, contestDetail on
 * success, and an Error built by errorOf on failure.
 */
package contestcallbacks

import com.torritra.viewmodels.contest.ContestViewModel
import io.reactivex.functions.Consumer
import usecases.ContestStateHolder

/**
 * Hands the states of a contest's detail to ContestViewModel on the main thread. kind is the
 * dispatch code its callers give (1, the detail); there is no other kind.
 */
class ContestDetailCallback(private val viewModel: ContestViewModel, private val kind: Int) :
    Consumer<ContestStateHolder.DetailState> {

    /**
     * Success and Error leave loading as it was; this callback never sets it back to false.
     */
    override fun accept(state: ContestStateHolder.DetailState) {
        when (state) {
            is ContestStateHolder.DetailState.Loading -> viewModel.loading.value = true
            is ContestStateHolder.DetailState.Success -> viewModel.contestDetail.value = state.response
            is ContestStateHolder.DetailState.Error -> viewModel.error.value = errorOf(state.throwable)
        }
    }
}
