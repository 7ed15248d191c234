/*
 * Declares the single Retrofit POST to statecall. It wraps a StateCallRequest in the Request body
 * and answers an Rx Single of CommonResponse.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.statecall.StateCallRequest
import com.torritra.models.statecall.StateCallResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The state call: the event's settings, languages, features and theme.
 */
interface StateCallService {

    @POST("statecall")
    fun getStateCall(@Body request: Request<StateCallRequest>): Single<CommonResponse<StateCallResponse>>
}
