/*
 * Turns the outcomes of posting a contest response or entry into state objects, answers as Loaded
 * and throwables as Failed, and feeds response states into a CreateContestViewModel.
 * ResponseStateConsumer ends that chain: every state updates the loading flag, and Loaded or
 * Failed also update the exposed results.
 */
package mappers

import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.CreateResponseContest
import com.torritra.models.contest.ResponseContestItem
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import usecases.CreateContestStateHolder.EntryResult
import usecases.CreateContestStateHolder.ResponseResult
import com.torritra.viewmodels.contest.CreateContestViewModel

/** A posted response's answer as a state. */
object ResponseMapper : Function<CommonResponse<CreateResponseContest>, ResponseResult> {
    override fun apply(response: CommonResponse<CreateResponseContest>): ResponseResult = ResponseResult.Loaded(response)

    /** The notes call's mapper, which the notes screen reaches under this name. */
    val INSTANCE: NoteResponseMapper
        get() = NoteResponseMapper.INSTANCE
}

/** A response that could not be posted, as a state. */
object ResponseErrorMapper : Function<Throwable, ResponseResult> {
    override fun apply(throwable: Throwable): ResponseResult = ResponseResult.Failed(throwable)
}

/** A posted entry's answer as a state. */
object EntryMapper : Function<CommonResponse<ResponseContestItem>, EntryResult> {
    override fun apply(response: CommonResponse<ResponseContestItem>): EntryResult = EntryResult.Loaded(response)
}

/** An entry that could not be posted, as a state. */
object EntryErrorMapper : Function<Throwable, EntryResult> {
    override fun apply(throwable: Throwable): EntryResult = EntryResult.Failed(throwable)
}

/** Puts each state of a posted response on [viewModel]: its loading flag and its result. */
class ResponseStateConsumer(private val viewModel: CreateContestViewModel) : Consumer<ResponseResult> {
    override fun accept(state: ResponseResult) {
        // Any state other than Loading clears the flag, so both Loaded and Failed end the loading
        // indicator.
        viewModel.loading.value = state is ResponseResult.Loading
        if (state is ResponseResult.Loaded) viewModel.createResponse.value = state.response
        // A Loaded answer is published on both createResponse and responseResult, so observers of
        // either one see it.
        if (state is ResponseResult.Loaded) viewModel.responseResult.value = state.response
        // A failure is wrapped as a response whose error has an empty first field and the
        // throwable's message, which may be null. responseResult therefore carries failures in the
        // same response shape as answers.
        if (state is ResponseResult.Failed) viewModel.responseResult.value =
            CommonResponse<Any>(error = com.torritra.models.error.Error("", state.error.message))
    }
}
