/*
 * Stores and reads the lounge response under one fixed key through KeptAnswers. getLounge
 * completes empty when nothing has been saved.
 */
package com.torritra.database

import com.torritra.models.lounge.LoungeResponse
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The lounge tables, as last fetched.
 */
class LoungeDao(cacheDao: CacheDao) : KeptAnswers(cacheDao) {

    fun insertLounge(response: LoungeResponse?): Completable = save(LOUNGE, response)

    fun getLounge(): Maybe<LoungeResponse> = read(LOUNGE, LoungeResponse::class.java)

    private companion object {
        const val LOUNGE = "lounge"
    }
}
