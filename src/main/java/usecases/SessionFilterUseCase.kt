/*
 * Returns the service's Single directly, with a request holding an empty Payload. api must be
 * non-null, since with its default null the !! in filters() throws NullPointerException.
 */
package usecases

import api.SessionService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.SessionFilterResponse
import io.reactivex.Single

/**
 * The agenda's filter options: the tracks, speakers and tags of the event's sessions.
 */
class SessionFilterUseCase(val api: SessionService? = null) {
    fun filters(): Single<CommonResponse<SessionFilterResponse>> = api!!.getSessionFilters(Request(Payload<Any>()))
}
