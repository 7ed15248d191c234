/*
 * The Api class adapts the settings screen's request types to the ones ProfileService declares,
 * and Status is the single result type that the settings mappers produce.
 */
package app.repository

import api.ProfileService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.profile.WebSettings
import io.reactivex.Single

/**
 * The web settings of the settings screen, through the API's ProfileService: the screen sends
 * them in its own request shapes ([api]); [Status] is where a fetch or an update stands.
 */
class ProfileRepository(val api: Api) {

    /** The settings calls in the shapes the settings screen builds its requests in. */
    class Api(val service: ProfileService) {
        /**
         * The cast changes only the compile-time type: generics are erased, so the same request
         * object reaches the service unchanged and nothing is checked at run time.
         */
        @Suppress("UNCHECKED_CAST")
        fun getWebSettings(request: Request<Any>): Single<CommonResponse<WebSettings>> =
            service.getWebSettings(request as Request<WebSettings>)

        /**
         * The same erased cast as above, in the other direction.
         */
        @Suppress("UNCHECKED_CAST")
        fun updateWebSettings(request: Request<WebSettings>): Single<CommonResponse<Any>> =
            service.updateWebSettings(request as Request<Any>)
    }

    /**
     * Loading is a single shared object; Loaded holds any CommonResponse, so fetch and update
     * results share one type, and Failed holds the cause.
     */
    sealed class Status {
        object Loading : Status()
        class Loaded(@JvmField val response: CommonResponse<*>) : Status()
        class Failed(@JvmField val throwable: Throwable) : Status()
    }
}
