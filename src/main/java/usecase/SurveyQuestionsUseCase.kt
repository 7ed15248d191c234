/*
 * Holds the survey repository and the three states that a question fetch reports. The states are
 * plain classes rather than data classes, so two states are equal only when they are the same
 * instance.
 */
package usecase

import com.torritra.models.common.CommonResponse
import com.torritra.models.survey.SurveyQuestionResponse
import repository.SurveyRepository

/**
 * Fetches the questions of a survey with the user's answers so far.
 */
class SurveyQuestionsUseCase(val repository: SurveyRepository) {

    /** Where the call stands: sent, answered (an answer with an error included), or failed. */
    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<SurveyQuestionResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
