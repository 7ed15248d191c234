/*
 * Holds the survey repository and the states of a page fetch. Loaded carries a CommonArrayResponse
 * of list items rather than a CommonResponse.
 */
package usecase

import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.survey.GeneralSurveyListItem
import repository.SurveyRepository

/**
 * Fetches the event's general surveys, one page at a time.
 */
class SurveyUseCase(val repository: SurveyRepository) {

    /** Where the call stands: sent, answered (an answer with an error included), or failed. */
    sealed class State {
        object Loading : State()
        /**
         * This is a plain class, so two Loaded states with equal responses are still unequal.
         */
        class Loaded(@JvmField val response: CommonArrayResponse<GeneralSurveyListItem>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
