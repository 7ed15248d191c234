/*
 * Declares the Retrofit call for paging through the platform's events; the Single emits the common
 * answer or an error.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.event_list.EventListRequest
import com.torritra.models.event_list.EventListResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The list of the platform's events, a page at a time.
 */
interface EventListService {

    /**
     * The EventListRequest carries the page to fetch.
     */
    @POST("events")
    fun getEventList(@Body request: Request<EventListRequest>): Single<CommonResponse<EventListResponse>>
}
