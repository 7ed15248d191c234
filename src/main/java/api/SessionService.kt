/*
 * Declares the agenda's Retrofit calls; each POSTs a Request wrapper and answers an Rx Single of
 * CommonResponse. The session list, detail and my-sessions calls carry their own typed payloads.
 * The filter and live-status calls take an untyped Request<Any>, so whatever payload the caller
 * wraps is sent as is.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.livestatus.LiveStatusCallResponse
import com.torritra.models.mysession.MySessionRequest
import com.torritra.models.mysession.MySessionResponse
import com.torritra.models.session.SessionDetailRequest
import com.torritra.models.session.SessionDetailResponse
import com.torritra.models.session.SessionRequest
import com.torritra.models.session.SessionResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The agenda: the sessions (filtered, searched, or only those live now), one session's detail,
 * the logged-in user's schedule a page at a time, and what is live now.
 */
interface SessionService {

    /**
     * The SessionRequest payload carries what the list is narrowed by.
     */
    @POST("sessions")
    fun getSessions(@Body request: Request<SessionRequest>): Single<CommonResponse<SessionResponse>>

    /** The tracks, speakers and tags the agenda can be filtered by. */
    @POST("sessions/filter")
    fun getSessionFilters(@Body request: Request<Any>): Single<CommonResponse<com.torritra.models.session.SessionFilterResponse>>

    /**
     * The SessionDetailRequest payload picks the single session returned.
     */
    @POST("sessions/detail")
    fun getSessionDetail(@Body request: Request<SessionDetailRequest>): Single<CommonResponse<SessionDetailResponse>>

    /**
     * The MySessionRequest payload carries the page asked for.
     */
    @POST("my-sessions")
    fun getMySessions(@Body request: Request<MySessionRequest>): Single<CommonResponse<MySessionResponse>>

    /**
     * Untyped body; the answer is a LiveStatusCallResponse.
     */
    @POST("live-status")
    fun getLiveStatus(@Body request: Request<Any>): Single<CommonResponse<LiveStatusCallResponse>>
}
