/*
 * Forwards agenda, session-detail and my-sessions requests to SessionService, and reads or writes
 * the kept agenda through SessionDao. Unlike RoomRepository, fetchSessions keeps nothing itself. A
 * caller must pass the answer to saveSession before getSessions can find it.
 */
package repository

import api.SessionService
import com.torritra.database.SessionDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.mysession.MySessionRequest
import com.torritra.models.mysession.MySessionResponse
import com.torritra.models.session.SessionDetailRequest
import com.torritra.models.session.SessionDetailResponse
import com.torritra.models.session.SessionRequest
import com.torritra.models.session.SessionResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The agenda from the API, and the agenda as last kept on the device.
 */
class SessionRepository(val apiService: SessionService, val dao: SessionDao) {

    fun fetchSessions(request: Request<SessionRequest>): Single<CommonResponse<SessionResponse>> =
        apiService.getSessions(request)

    /** The kept agenda; fails when none is kept. */
    fun getSessions(): Single<SessionResponse> = dao.getSessions().toSingle()

    /**
     * Stores the agenda itself, not its CommonResponse envelope, which matches what getSessions
     * returns.
     */
    fun saveSession(response: SessionResponse): Completable = dao.saveSessions(response)

    /**
     * Not kept, so every call goes to the server.
     */
    fun fetchSessionDetail(request: Request<SessionDetailRequest>): Single<CommonResponse<SessionDetailResponse>> =
        apiService.getSessionDetail(request)

    fun fetchMySessions(request: Request<MySessionRequest>): Single<CommonResponse<MySessionResponse>> =
        apiService.getMySessions(request)
}
