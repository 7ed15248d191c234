/*
 * Forwards booth analytics, active users, downloads, contact sharing, exhibitor lists, and booth
 * or product saves to ExhibitorAnalyticsService. Only the analytics are kept, in the BoothDao
 * under booth_analytics. Every other answer reaches the caller as the service returns it.
 */
package repository

import api.ExhibitorAnalyticsService
import com.torritra.database.BoothDao
import com.torritra.database.KeptAnswer
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsDownloadResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.weldetec.BoothSaveRequest
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Exhibitor Central's calls for the logged-in member's booth. The analytics are kept: getAnalytics
 * gives the kept ones, or fetches and keeps them when none are kept; resetAnalytics drops them and
 * reloadAnalytics fetches them anew.
 */
class WeldeTecRepository(val apiService: ExhibitorAnalyticsService, dao: BoothDao) {
    /**
     * The same KeptAnswer type the booth repositories use, under its own key.
     */
    private val kept = KeptAnswer(dao, "booth_analytics", ExhibitorAnalyticsResponse::class.java)

    /**
     * A kept copy is wrapped as a CommonResponse with only success set. If none is kept,
     * switchIfEmpty subscribes reloadAnalytics, whose answer is kept on the way out. The Maybe
     * therefore emits a value or fails; it never completes empty.
     */
    fun getAnalytics(): Maybe<CommonResponse<ExhibitorAnalyticsResponse>> =
        kept.load().map { CommonResponse(success = com.torritra.models.common.Success(data = it)) }
            .switchIfEmpty(reloadAnalytics().toMaybe())

    /**
     * After this, the next getAnalytics goes to the server.
     */
    fun resetAnalytics() = kept.clear()

    /**
     * Sends a default Request. The answer goes through kept.keep even when this is called
     * directly, not through getAnalytics.
     */
    fun reloadAnalytics(): Single<CommonResponse<ExhibitorAnalyticsResponse>> =
        apiService.getAnalytics(Request()).flatMap { kept.keep(it) }

    /**
     * Not kept; the caller's request is forwarded as is.
     */
    fun getActiveUsers(request: Request<*>): Single<CommonResponse<ExhibitorAnalyticsActiveUserResponse>> =
        apiService.getActiveUsers(request)

    /**
     * Not kept; the answer is the download response the service returns.
     */
    fun downloadAnalytics(request: Request<*>): Single<CommonResponse<ExhibitorAnalyticsDownloadResponse>> =
        apiService.downloadAnalytics(request)

    /**
     * The answer is typed Any, and its data is not read here.
     */
    fun shareContactDetails(request: Request<ExhibitorListRequest>): Single<CommonResponse<Any>> =
        apiService.shareContactDetails(request)

    fun getExhibitors(request: Request<*>): Single<CommonResponse<ExhibitorResponse>> =
        apiService.getExhibitors(request)

    /**
     * The answer is typed Any, and its data is not read here.
     */
    fun saveBooth(request: Request<BoothSaveRequest>): Single<CommonResponse<Any>> =
        apiService.saveBooth(request)

    /**
     * Takes the same BoothSaveRequest as saveBooth but calls the service's product endpoint.
     */
    fun saveProduct(request: Request<BoothSaveRequest>): Single<CommonResponse<Any>> =
        apiService.saveProduct(request)
}
