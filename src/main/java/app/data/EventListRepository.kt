/*
 * Fetches a page of the event list through EventListService and names the three states a caller
 * can report for that fetch.
 */
package app.data

import api.EventListService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.event_list.EventListRequest
import com.torritra.models.event_list.EventListResponse
import io.reactivex.Single

/**
 * The platform's events, a page at a time.
 */
class EventListRepository(val apiService: EventListService) {

    /**
     * Returns the service's Single as is, leaving threading and error handling to whoever
     * subscribes.
     */
    fun getEventList(request: Request<EventListRequest>): Single<CommonResponse<EventListResponse>> =
        apiService.getEventList(request)

    /** Where a page of the event list stands: loading, answered, or failed. */
    sealed class Result {
        object Loading : Result()
        // Data classes, so two Loaded states compare equal when their responses are equal.
        data class Loaded(@JvmField val response: CommonResponse<EventListResponse>) : Result()
        data class Failed(@JvmField val error: Throwable) : Result()
    }
}
