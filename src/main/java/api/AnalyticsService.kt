/*
 * Declares one Retrofit call that posts a screen's analytics event, wrapped in Request, and emits
 * the common answer once.
 */
package api

import com.torritra.models.analytics.AnalyticsRequest
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The platform's own analytics: the TORRITRA-mode events of the screens. */
interface AnalyticsService {

    /**
     * The answer's data is typed Any, so no model describes it; the result is mainly its status or
     * error.
     */
    @POST("analytics/track")
    fun track(@Body request: Request<AnalyticsRequest>): Single<CommonResponse<Any>>
}
