/*
 * Declares one Retrofit POST whose last path segment is the action string. Every interaction
 * therefore shares one body type and one answer type, differing only in the {action} filled into
 * user-interaction/{action}.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.models.userinteraction.UserInteractionResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The logged-in user's interactions, each named by its action (SESSION_ADD_MY_SCHEDULE,
 * SESSION_REGISTER, ROOM_BAN_USER ...), with what it is about in the request.
 */
interface UserInteractionService {

    @POST("user-interaction/{action}")
    fun interact(
        @Body request: Request<UserInteractionRequest>,
        @Path("action") action: String
    ): Single<CommonResponse<UserInteractionResponse>>
}
