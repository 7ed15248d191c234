/*
 * Serialises the people filter and leaderboard responses with Gson under two fixed cache keys.
 * Writes are Completables that wait until subscription, and the leaderboard read is a Maybe.
 */
package com.torritra.database

import com.google.gson.Gson
import com.torritra.models.leaderboard.LeaderBoardResponse
import com.torritra.models.people.PeopleFilterResponse
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Keeps the people area's answers (the people filter values and the leaderboard) as JSON in the
 * app's cache, each under its own key.
 */
class PeopleDao(private val cacheDao: CacheDao) {
    private val gson = Gson()

    /**
     * Nothing runs until subscription. A second insert replaces the first row because CacheDao.put
     * uses REPLACE.
     */
    fun insertPeopleFilter(data: PeopleFilterResponse): Completable =
        Completable.fromAction { cacheDao.put(CachedResponse(PEOPLE_FILTER, gson.toJson(data))) }

    fun insertLeaderBoard(data: LeaderBoardResponse): Completable =
        Completable.fromAction { cacheDao.put(CachedResponse(LEADER_BOARD, gson.toJson(data))) }

    /** The leaderboard kept by insertLeaderBoard; empty when none is kept. */
    fun getLeaderBoard(): Maybe<LeaderBoardResponse> =
        Maybe.fromCallable { cacheDao.get(LEADER_BOARD)?.json?.let { gson.fromJson(it, LeaderBoardResponse::class.java) } }

    private companion object {
        /**
         * These keys must differ from every other DAO's keys, since all of them share the one
         * cached_response table.
         */
        const val PEOPLE_FILTER = "people_filter"
        const val LEADER_BOARD = "leader_board"
    }
}
