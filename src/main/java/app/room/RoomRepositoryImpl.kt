/*
 * Implements RoomRepository by sending fetchRoom to ProductApiService.getRoom and reading the
 * three local values from JoinRoomLocalDataSource. That is the same local source type the
 * join-room repository uses. No transformation happens in between.
 */
package app.room

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import async.ApiCall
import async.LocalCall
import com.torritra.analytics.AnalyticsTracker
import database.JoinRoomLocalDataSource
import api.ProductApiService

class RoomRepositoryImpl constructor(
        val apiClient: AnalyticsTracker,
        val localDataSource: JoinRoomLocalDataSource
) : RoomRepository {

    override fun getRoomIdFor(roomResponse: RoomResponse): LocalCall<Long> {
        return localDataSource.getRoomId(roomResponse)
    }

    override fun getRoomResponse(): LocalCall<RoomResponse> {
        return localDataSource.getRoomResponse()
    }

    override fun getRoomCount(): ApiCall<Int> {
        return localDataSource.getRoomCount()
    }

    override fun fetchRoom(
            roomRequest: Request<RoomRequest>
    ): ApiCall<CommonResponse<RoomResponse>> {
        // The interface name fetchRoom maps to the service's getRoom. The request is passed
        // unchanged, and the cast throws if the tracker's service is another type.
        return (apiClient.apiService as ProductApiService).getRoom(roomRequest)
    }
}
