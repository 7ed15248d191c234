/*
 * The state names carry a Languages prefix, so they stay distinct when imported next to other
 * holders' Loading or Failure types. Loaded wraps the full CommonResponse of Languages.
 */
package userusecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.onboarding.Languages
import repository.UserLanguageRepository

/**
 * Fetches the event's languages for the user to choose from.
 */
class UserLanguageUseCase(val repository: UserLanguageRepository) {

    /** Where the call stands: sent, answered (an answer with an error included), or failed. */
    sealed class LanguagesResult {
        object LanguagesLoading : LanguagesResult()
        class LanguagesSuccess(@JvmField val response: CommonResponse<Languages>) : LanguagesResult()
        class LanguagesFailure(@JvmField val throwable: Throwable) : LanguagesResult()
    }
}
