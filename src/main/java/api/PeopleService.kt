/*
 * Declares one Retrofit call for the people filter. It pages through the values a FilterRequest
 * asks for and emits the wrapped answer once.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.people.FilterRequest
import com.torritra.models.people.PeopleFilterResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The people filter: the values the attendee list can be filtered by, a page at a time.
 */
interface PeopleService {

    /**
     * The FilterRequest carries the page and which values are wanted.
     */
    @POST("people/filter")
    fun peopleFilter(@Body request: Request<FilterRequest>): Single<CommonResponse<PeopleFilterResponse>>
}
