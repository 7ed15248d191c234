/*
 * Defines the three states a time-zone load can report: loading, a failure carrying its throwable,
 * or a success wrapping the Timezones response.
 */
package app.onboarding.results

import com.torritra.models.common.CommonResponse
import com.torritra.models.onboarding.Timezones
import sd.TimezonesService

class TimezonesRequest(private val service: TimezonesService) {
    sealed class TimezonesResult {
        data class Success(val userTimezones: CommonResponse<Timezones>) : TimezonesResult()
        data class Failure(val throwable: Throwable) : TimezonesResult()
        object TimezonesLoading : TimezonesResult()

    }
}
