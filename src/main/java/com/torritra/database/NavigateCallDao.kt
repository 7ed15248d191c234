/*
 * Saves the navigation call's answer under one key. clearNavigateCalls deletes it at once on the
 * caller's thread, unlike the save, which waits until subscription.
 */
package com.torritra.database

import com.torritra.models.navigate.NavigateCallResponse
import io.reactivex.Completable

/**
 * Keeps the last navigation call's answer for the event home.
 */
class NavigateCallDao(cacheDao: CacheDao) : KeptAnswers(cacheDao) {

    fun clearNavigateCalls() = clear(KEY)

    fun insertNavigateCall(data: NavigateCallResponse): Completable = save(KEY, data)

    private companion object {
        const val KEY = "navigate_call"
    }
}
