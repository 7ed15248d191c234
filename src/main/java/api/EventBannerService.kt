/*
 * Declares the Retrofit call that fetches the event's banners, emitted once through a Single.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.eventbanner.EventBannerResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The Reception's banners of the user's event. */
interface EventBannerService {

    /**
     * The payload type is Any, so the caller may wrap any value in the Request.
     */
    @POST("event/banners")
    fun banners(@Body request: Request<Any>): Single<CommonResponse<EventBannerResponse>>
}
