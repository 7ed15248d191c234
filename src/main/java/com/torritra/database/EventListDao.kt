/*
 * Stores the event list as one JSON array under a fixed key and reads it back through a TypeToken,
 * so Gson rebuilds the element type. Both calls run synchronously on the caller's thread.
 */
package com.torritra.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torritra.models.event_list.EventListItem

/**
 * Keeps the last list of events, so the event list shows them before the server answers.
 */
class EventListDao(private val cacheDao: CacheDao) {
    private val gson = Gson()

    fun saveEvents(events: List<EventListItem>) {
        cacheDao.put(CachedResponse(KEY, gson.toJson(events)))
    }

    fun getEvents(): List<EventListItem> {
        val json = cacheDao.get(KEY)?.json ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<EventListItem>>() {}.type)
    }

    private companion object {
        const val KEY = "event_list"
    }
}
