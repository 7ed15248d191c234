/*
 * Declares one Retrofit call that fetches the logged-in user's profile and role for the event
 * home, emitted once.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The navigation call: the logged-in user's profile and role for the event home.
 */
interface NavigationService {

    /**
     * The payload type is Any, so the Request wrapper may carry any payload.
     */
    @POST("navigation")
    fun getNavigation(@Body request: Request<Any>): Single<CommonResponse<NavigateCallResponse>>
}
