/*
 * Serves two contest streams from one class and holds errorOf, which the detail callback also uses
 * to turn failures into Error values.
 */
package contestcallbacks

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.torritra.models.error.Error
import com.torritra.viewmodels.contest.ContestViewModel
import io.reactivex.functions.Consumer
import usecases.ContestStateHolder

/**
 * Hands the contest streams' states to ContestViewModel on the main thread; kind picks the
 * stream: 0 the quiz's responses (ContestStateHolder.State, published as the responses, not the
 * result), 2 the contest list (ContestStateHolder.ListState).
 */
class ContestResultCallback(private val viewModel: ContestViewModel, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        // Any kind other than 0 is treated as the list stream, so 2 and any other number both cast
        // the value to ListState.
        when (kind) {
            0 -> viewModel.handleState(value as ContestStateHolder.State, false)
            else -> when (val state = value as ContestStateHolder.ListState) {
                is ContestStateHolder.ListState.Loading -> viewModel.loading.value = true
                is ContestStateHolder.ListState.Success -> viewModel.contests.value = state.response
                is ContestStateHolder.ListState.Error -> viewModel.error.value = errorOf(state.throwable)
            }
        }
    }
}

/**
 * A failure as the screens show it: an HTTP failure keeps its status as the code, any other
 * exception gets an empty code and its message.
 */
internal fun errorOf(throwable: Throwable): Error {
    // Starts from an empty Error; a Throwable that is neither an HttpException nor an Exception
    // comes back with its fields unset.
    val error = Error()
    when (throwable) {
        is HttpException -> {
            // HttpException is matched before Exception, which it also is; a 500 answer gives code
            // "500" and the HTTP status message.
            error.code = throwable.code().toString()
            error.message = throwable.message()
        }
        is Exception -> {
            error.code = ""
            error.message = throwable.message
        }
    }
    return error
}
