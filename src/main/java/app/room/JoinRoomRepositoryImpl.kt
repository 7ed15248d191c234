/*
 * Implements JoinRoomRepository by routing the two join calls to the remote ProductApiService and
 * the three lookups to JoinRoomLocalDataSource. Nothing is mapped or cached in between, and
 * nothing here writes a join response into local storage.
 */
package app.room

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomResponse
import async.ApiCall
import async.LocalCall
import com.torritra.analytics.AnalyticsTracker
import database.JoinRoomLocalDataSource
import api.ProductApiService

class JoinRoomRepositoryImpl(
        val localDataSource: JoinRoomLocalDataSource,
        val apiClient: AnalyticsTracker
) : JoinRoomRepository {

    override fun joinRoom(joinRoomRequest: Request<JoinRoomRequest>): ApiCall<CommonResponse<JoinRoomResponse>> {
        // apiService is read and cast to ProductApiService on every call. If the tracker holds
        // another service type, this throws ClassCastException.
        return (apiClient.apiService as ProductApiService).joinRoom(joinRoomRequest)
    }

    override fun joinRoomLegacy(joinRoomRequest: Request<JoinRoomRequest>): ApiCall<CommonResponse<JoinRoomResponse>> {
        return (apiClient.apiService as ProductApiService).joinRoomLegacy(joinRoomRequest)
    }

    override fun getJoinRoomResponse(): LocalCall<JoinRoomResponse> {
        return localDataSource.getJoinRoomResponse()
    }

    override fun getJoinRoomCount(): ApiCall<Int> {
        return localDataSource.getJoinRoomCount()
    }

    override fun getRoomIdFor(joinRoomResponse: JoinRoomResponse): LocalCall<Long> {
        // The repository's getRoomIdFor maps to the data source's getJoinRoomId.
        return localDataSource.getJoinRoomId(joinRoomResponse)
    }
}
