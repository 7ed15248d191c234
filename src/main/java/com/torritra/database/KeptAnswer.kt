/*
 * Ties one key and class to BoothDao calls, so callers save, load and clear that answer without
 * repeating them. keep and clear both write on RxJava's single scheduler, so their writes run one
 * after another.
 */
package com.torritra.database

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import com.torritra.models.common.CommonResponse
import io.reactivex.schedulers.Schedulers

/**
 * One answer of the booth area kept between runs under its key (a poll action, the polls, a
 * bookmark): saved, read back when offline, and cleared when it no longer holds.
 */
class KeptAnswer<T : Any>(private val dao: BoothDao, val key: String, private val type: Class<T>) {

    fun save(data: T?): Completable = dao.put(key, data)

    fun load(): Maybe<T> = dao.get(key, type)

    /**
     * Drops the kept answer. It starts at once, since callers don't wait, on the single scheduler
     * that keep() also writes on, so a fetch started after it keeps its answer after the drop.
     */
    fun clear() {
        dao.delete(key).subscribeOn(Schedulers.single()).subscribe()
    }

    /** The answer, once its data (when it carries no error) is kept in place of the old copy. */
    fun <R : CommonResponse<T>> keep(answer: R): Single<R> =
        if (answer.error != null) Single.just(answer)
        else save(answer.success?.data).subscribeOn(Schedulers.single()).toSingleDefault(answer)
}
