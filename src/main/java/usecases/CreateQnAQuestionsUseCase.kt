/*
 * Holds the Q&A service and the three states of asking a question. Loaded carries
 * CommonResponse<Any>, so its body is not typed here.
 */
package usecases

import com.torritra.models.common.CommonResponse

/** Asking a Q&A question (through [service]): the states of its answer, which is forwarded whole and not kept. */
class CreateQnAQuestionsUseCase(@JvmField val service: api.QnAService) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<Any>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
