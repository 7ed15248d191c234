/*
 * Declares the booth calls as Retrofit POSTs. All six share ExhibitorListRequest as their body,
 * and each call reads only the fields it needs. Each returns a Single that, with Retrofit's RxJava
 * adapter, sends the request when subscribed and emits the wrapped answer or an error.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorBookmarkResponse
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorListResponse
import com.torritra.models.dorteRex.ExhibitorRatingResponse
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The booth calls: the list of booths, a booth's profile and team members, bookmarking a booth
 * (or a speaker or attendee, by moduleType) and rating a booth.
 */
interface BoothService {

    /**
     * One page of the event's booths, as the request's paging and search ask.
     */
    @POST("exhibitors")
    fun getExhibitors(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorListResponse>>

    /**
     * One booth's profile, chosen by the request's booth id.
     */
    @POST("exhibitor/profile")
    fun getExhibitorProfile(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorDetailResponse>>

    /**
     * The people who staff the booth named in the request.
     */
    @POST("exhibitor/team-members")
    fun getTeamMembers(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorTeamMemberResponse>>

    /**
     * The request's moduleType tells which kind of item is bookmarked.
     */
    @POST("bookmark/add")
    fun addBookmark(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorBookmarkResponse>>

    /**
     * Undoes addBookmark for the same item and moduleType.
     */
    @POST("bookmark/remove")
    fun removeBookmark(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorRemoveBookmarkResponse>>

    /**
     * Sends the user's rating of the booth.
     */
    @POST("exhibitor/rating")
    fun rateExhibitor(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorRatingResponse>>
}
