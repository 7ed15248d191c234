/*
 * Declares speaker calls as Retrofit POSTs that answer Rx Singles of CommonResponse. The detail
 * call answers the people model PeopleDetailResponse. Only the exhibitors call takes a header map,
 * so its caller supplies those headers per call beside the Request body.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorListResponse
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.speakers.SpeakerDetailRequest
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakerResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The event's speakers, a page at a time, and one speaker's profile.
 */
interface SpeakerService {

    /**
     * The SpeakerRequest payload carries the page to fetch.
     */
    @POST("speakers")
    fun getSpeakers(@Body request: Request<SpeakerRequest>): Single<CommonResponse<SpeakerResponse>>

    @POST("speakers/detail")
    fun getSpeakerDetail(@Body request: Request<SpeakerDetailRequest>): Single<CommonResponse<PeopleDetailResponse>>

    /** The booths of a speaker or team member (the request's moduleId and moduleType). */
    @POST("exhibitors")
    fun getExhibitors(
        @HeaderMap headers: Map<String, String>,
        @Body request: Request<ExhibitorListRequest>
    ): Single<CommonResponse<ExhibitorListResponse>>
}
