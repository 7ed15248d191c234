/*
 * Passes every likes state straight to ContestOptionsViewModel.handleState, which decides what
 * each state means; nothing is filtered or converted here.
 */
package contestcallbacks

import com.torritra.viewmodels.contest.ContestOptionsViewModel
import io.reactivex.functions.Consumer
import usecases.ContestOptionsStateHolder

/**
 * Hands the states of a contest entry's likes to ContestOptionsViewModel.handleState on the main
 * thread. kind is the dispatch code its callers give (0, the likes); there is no other kind.
 */
class ContestOptionsFeedCallback(private val viewModel: ContestOptionsViewModel, private val kind: Int) :
    Consumer<ContestOptionsStateHolder.State> {

    override fun accept(state: ContestOptionsStateHolder.State) {
        // Every state, whatever its kind, takes this one path.
        viewModel.handleState(state)
    }
}
