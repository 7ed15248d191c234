/*
 * Stores the agenda and the user's sessions under separate keys, so each can be read back alone.
 * saveMySessions accepts null, which is stored as JSON null, and later reads then complete empty.
 */
package com.torritra.database

import com.torritra.models.mysession.MySessionResponse
import com.torritra.models.session.SessionResponse
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The agenda and the user's schedule, as last fetched.
 */
class SessionDao(cacheDao: CacheDao) : KeptAnswers(cacheDao) {

    fun saveSessions(response: SessionResponse): Completable = save(SESSIONS, response)

    fun getSessions(): Maybe<SessionResponse> = read(SESSIONS, SessionResponse::class.java)

    fun saveMySessions(response: MySessionResponse?): Completable = save(MY_SESSIONS, response)

    fun getMySessions(): Maybe<MySessionResponse> = read(MY_SESSIONS, MySessionResponse::class.java)

    private companion object {
        const val SESSIONS = "sessions"
        const val MY_SESSIONS = "my_sessions"
    }
}
