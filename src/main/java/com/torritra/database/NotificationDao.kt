/*
 * Writes the notification response as JSON under one key when the returned Completable is
 * subscribed. Each save replaces the previous copy.
 */
package com.torritra.database

import com.google.gson.Gson
import com.torritra.models.notification.NotificationResponse
import io.reactivex.Completable

/**
 * Keeps the last notifications answered, as JSON in the cache under one key.
 */
class NotificationDao(private val cache: CacheDao) {

    private val gson = Gson()

    fun saveNotifications(response: NotificationResponse?): Completable =
        Completable.fromAction { cache.put(CachedResponse(KEY, gson.toJson(response))) }

    private companion object {
        const val KEY = "notifications"
    }
}
