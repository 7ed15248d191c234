/*
 * Forwards web-settings requests to ProfileService and returns its Singles unchanged; api is a
 * second name for apiService. Result is a separate state family whose Success carries a
 * ProfileSettingResponse rather than WebSettings.
 */
package repository

import api.ProfileService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.profile.WebSettings
import io.reactivex.Single

/**
 * The user's web settings, through the API's ProfileService.
 */
class ProfileSectionsRepository(val apiService: ProfileService) {

    /** The settings, after the server keeps those the request sets. */
    fun getWebSettings(request: Request<WebSettings>): Single<CommonResponse<WebSettings>> =
        apiService.getWebSettings(request)

    /**
     * Both the request and the answer are untyped. This answer type is what
     * ProfileSectionsUseCase.ActionEffect.OnLoaded carries.
     */
    fun updateWebSettings(request: Request<Any>): Single<CommonResponse<Any>> =
        apiService.updateWebSettings(request)

    /**
     * Unlike updateWebSettings, this is typed as WebSettings in both directions.
     */
    fun updateNewWebSettings(request: Request<WebSettings>): Single<CommonResponse<WebSettings>> =
        apiService.updateNewWebSettings(request)

    /** The API service, under the name the settings screen's refresh uses. */
    val api: ProfileService
        get() = apiService

    /** A profile-sections call's outcome: loading, the answer, or the failure as a value. */
    sealed class Result {
        object Loading : Result()
        data class Success(val response: CommonResponse<ProfileSettingResponse>) : Result()
        data class Error(val throwable: Throwable) : Result()
    }
}
