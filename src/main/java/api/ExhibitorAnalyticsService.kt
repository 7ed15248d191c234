/*
 * Declares the Exhibitor Central calls as Retrofit POSTs that each emit one wrapped answer through
 * a Single. getAnalytics, shareContactDetails, saveBooth and saveProduct take a Request-wrapped
 * body. The active-users, download and exhibitors calls take a body typed Any, which is serialized
 * as given, Request or not. Calls returning CommonResponse<Any> give no typed payload, only the
 * answer's status or error.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsDownloadResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.weldetec.BoothSaveRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Exhibitor Central's calls for the logged-in booth member's booth: its analytics, their active
 * users, the analytics report to download and the exhibitors of the analytics. The Request bodies
 * are whatever Request the screen built.
 */
interface ExhibitorAnalyticsService {

    /**
     * The booth's analytics; the payload type is Any, so the screen may wrap whatever filters it
     * has.
     */
    @POST("exhibitor/analytics")
    fun getAnalytics(@Body request: Request<Any>): Single<CommonResponse<ExhibitorAnalyticsResponse>>

    /**
     * The body is typed Any, not Request, so the caller's object is sent exactly as built.
     */
    @POST("exhibitor/analytics/active-users")
    fun getActiveUsers(@Body request: Any): Single<CommonResponse<ExhibitorAnalyticsActiveUserResponse>>

    /**
     * Like getActiveUsers, the body is sent as built; the answer describes the report to download.
     */
    @POST("exhibitor/analytics/download")
    fun downloadAnalytics(@Body request: Any): Single<CommonResponse<ExhibitorAnalyticsDownloadResponse>>

    /** The logged-in user shares their contact details with the booth exhibitorId. */
    @POST("exhibitor/share-details")
    fun shareContactDetails(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<Any>>

    /**
     * The body is sent as built; the answer lists the exhibitors the analytics cover.
     */
    @POST("exhibitor/analytics/exhibitors")
    fun getExhibitors(@Body request: Any): Single<CommonResponse<ExhibitorResponse>>

    /** The member's booth keeps its information (descriptions, logo). */
    @POST("exhibitor/save")
    fun saveBooth(@Body request: Request<BoothSaveRequest>): Single<CommonResponse<Any>>

    /** The product at position of the member's booth gets its new link. */
    @POST("exhibitor/product/save")
    fun saveProduct(@Body request: Request<BoothSaveRequest>): Single<CommonResponse<Any>>
}
