/*
 * The states are plain classes with val properties, not @JvmField, so Java reads response and
 * throwable through getters. There is no Cached state.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.SubmitQnAAnswerResponse
import repository.QnARepository

/** Answering a Q&A question: the repository and the states of its answer. */
class SubmitQnAAnswerUseCase(val repository: QnARepository) {

    sealed class Result {
        object Loading : Result()
        class Loaded(val response: CommonResponse<SubmitQnAAnswerResponse>) : Result()
        class Failed(val throwable: Throwable) : Result()
    }
}
