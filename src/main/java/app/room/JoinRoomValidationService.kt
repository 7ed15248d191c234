/*
 * Contract for a remote check of a join-room request, answered with a wrapped
 * JoinRoomValidationResponse as an ApiCall.
 */
package app.room

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomValidationResponse
import async.ApiCall

interface JoinRoomValidationService {
    fun validateJoinRoom(joinRoomRequest: Request<JoinRoomRequest>)
            : ApiCall<CommonResponse<JoinRoomValidationResponse>>
}
