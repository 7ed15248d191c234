/*
 * Keeps the latest join response under one key, with each insert replacing the previous one.
 * getMeetingJoin completes empty before the first insert.
 */
package com.torritra.database

import com.torritra.models.meeting.MeetingJoinResponse
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The meeting the user last joined.
 */
class MeetingDao(cacheDao: CacheDao) : KeptAnswers(cacheDao) {

    fun insertMeetingJoin(response: MeetingJoinResponse?): Completable = save(MEETING_JOIN, response)

    fun getMeetingJoin(): Maybe<MeetingJoinResponse> = read(MEETING_JOIN, MeetingJoinResponse::class.java)

    private companion object {
        const val MEETING_JOIN = "meeting_join"
    }
}
