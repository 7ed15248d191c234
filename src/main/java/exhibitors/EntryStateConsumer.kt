/*
 * Maps each EntryResult of a contest entry onto CreateContestViewModel's live values, so observers
 * of the view model see loading, success and failure without knowing the stream type.
 */
package exhibitors

import com.torritra.viewmodels.contest.CreateContestViewModel
import io.reactivex.functions.Consumer
import usecases.CreateContestStateHolder.EntryResult

/** Puts each state of a posted contest entry on [viewModel]: its loading flag and its result. */
class EntryStateConsumer(private val viewModel: CreateContestViewModel) : Consumer<EntryResult> {
    override fun accept(state: EntryResult) {
        // Written for every state, so Loaded and Failed both switch the loading flag off.
        viewModel.loading.value = state is EntryResult.Loading
        if (state is EntryResult.Loaded) viewModel.contestItem.value = state.response
        if (state is EntryResult.Loaded) viewModel.entryResult.value = state.response
        // A failure is wrapped in a CommonResponse whose Error carries an empty first argument and
        // the throwable's message. Observers of entryResult can then handle success and failure
        // through one type.
        if (state is EntryResult.Failed) viewModel.entryResult.value =
            com.torritra.models.common.CommonResponse<Any>(error = com.torritra.models.error.Error("", state.error.message))
    }
}
