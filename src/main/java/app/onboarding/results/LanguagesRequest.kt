/*
 * Defines the three states a languages load can report: loading, a failure carrying its throwable,
 * or a success wrapping the Languages response.
 */
package app.onboarding.results

import com.torritra.models.common.CommonResponse
import com.torritra.models.onboarding.Languages
import sd.LanguagesService

class LanguagesRequest(private val service: LanguagesService) {

    sealed class LanguagesResult {
        data class Success(val userLanguages: CommonResponse<Languages>) : LanguagesResult()
        data class Failure(val throwable: Throwable) : LanguagesResult()
        object LanguagesLoading : LanguagesResult()

    }
}
