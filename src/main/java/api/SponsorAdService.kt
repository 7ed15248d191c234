/*
 * Declares one Retrofit POST whose body wraps a plain string map, so callers name every key
 * themselves.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The sponsor ads' click tracking (event_section_id, session_id, sponsor_ad_id, status). */
interface SponsorAdService {

    @POST("sponsor-ads/click")
    fun trackClick(@Body request: Request<Map<String, String?>>): Single<CommonResponse<Any>>
}
