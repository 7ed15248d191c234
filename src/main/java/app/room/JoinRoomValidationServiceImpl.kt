/*
 * Sends join-room validation requests through the ProductApiService held by the AnalyticsTracker,
 * passing each request on unchanged.
 */
package app.room

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomValidationResponse
import async.ApiCall
import com.torritra.analytics.AnalyticsTracker
import api.ProductApiService

class JoinRoomValidationServiceImpl
constructor(
    val apiClient: AnalyticsTracker
) : JoinRoomValidationService {
    override fun validateJoinRoom(joinRoomRequest: Request<JoinRoomRequest>): ApiCall<CommonResponse<JoinRoomValidationResponse>> {
        // The service is read and cast on every call rather than stored at construction, and the
        // cast throws if it is not a ProductApiService.
        return (apiClient.apiService as ProductApiService).validateJoinRoom(joinRoomRequest)
    }
}
