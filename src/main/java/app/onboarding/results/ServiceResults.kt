/*
 * Groups the result states for a login, a generic call and an app-update check. Each is a sealed
 * set of loading, a failure with its throwable, and a success wrapping a CommonResponse.
 */
package app.onboarding.results

import com.torritra.models.appupdate.AppUpdateResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.login.LoginResponse
import sd.AuthService

class ServiceResults(
    private val authService: AuthService,
) {
    sealed class LoginResult {

        data class Failure(val throwable: Throwable) : LoginResult()
        data class Success(val userResponse: CommonResponse<LoginResponse>) : LoginResult()
        object LoginLoading : LoginResult()
    }


    /**
     * Success here wraps CommonResponse<Any>, so a reader must cast the payload to whatever type
     * that call returned.
     */
    sealed class GenericResult {

        data class Failure(val throwable: Throwable) : GenericResult()
        data class Success(val userResponse: CommonResponse<Any>) : GenericResult()
        object GenericLoading : GenericResult()

    }


    sealed class AppUpdateResult {
        data class Success(val appUpdateResponse: CommonResponse<AppUpdateResponse>) : AppUpdateResult()
        data class Failure(val throwable: Throwable) : AppUpdateResult()
        object AppUpdateLoading : AppUpdateResult()
    }
}
