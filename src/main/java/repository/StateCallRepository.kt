/*
 * Forwards the event's state request to StateCallService and returns its Single unchanged. Nothing
 * is kept on the device.
 */
package repository

import api.StateCallService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.statecall.StateCallRequest
import com.torritra.models.statecall.StateCallResponse
import io.reactivex.Single

/**
 * Fetches the event's state: its settings, languages, features and theme.
 */
class StateCallRepository(val apiService: StateCallService) {
    /**
     * The request is sent exactly as the caller built it.
     */
    fun getStateCall(request: Request<StateCallRequest>): Single<CommonResponse<StateCallResponse>> =
        apiService.getStateCall(request)
}
