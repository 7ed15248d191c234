/*
 * A base class for area DAOs, in which subclasses choose a key and a type. save and read map these
 * to CacheDao rows holding Gson JSON, and their work waits until subscription. clear, by contrast,
 * deletes at once on the caller's thread.
 */
package com.torritra.database

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Maybe
import java.lang.reflect.Type

/**
 * The answers an area keeps between runs, each as JSON under its key in the CacheDao.
 */
open class KeptAnswers(private val cacheDao: CacheDao) {
    private val gson = Gson()

    protected fun save(key: String, answer: Any?): Completable =
        Completable.fromAction { cacheDao.put(CachedResponse(key, gson.toJson(answer))) }

    /** The answer kept under the key, or nothing when none is kept. */
    protected fun <T> read(key: String, type: Type): Maybe<T> =
        Maybe.fromCallable<T> { cacheDao.get(key)?.json?.let { gson.fromJson<T>(it, type) } }

    protected fun clear(key: String) {
        cacheDao.delete(key)
    }
}
