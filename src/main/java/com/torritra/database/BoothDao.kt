/*
 * Wraps CacheDao with Gson so booth data is stored and read as Rx streams under fixed keys. Each
 * typed insert or save method calls put with one key per response type, and get turns the stored
 * JSON back into the requested class. KeptAnswer builds on put, get and delete for its own keys.
 */
package com.torritra.database

import com.google.gson.Gson
import com.torritra.models.dorteRex.CreatePollResponse
import com.torritra.models.dorteRex.ExhibitorCategoryListResponse
import com.torritra.models.dorteRex.ExhibitorTagListResponse
import com.torritra.models.dorteRex.GetQnAQuestionsResponse
import com.torritra.models.dorteRex.GetQnAVoteListResponse
import com.torritra.models.dorteRex.SubmitVoteResponse
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The booth area's kept answers (booths, polls, Q&A): each answer is stored as JSON under its own
 * key in the cache table. Writes are Completables that run when subscribed; reads are Maybes that
 * complete empty when nothing is kept under the key.
 */
class BoothDao(private val cacheDao: CacheDao, private val gson: Gson = Gson()) {

    fun insertCreatePoll(data: CreatePollResponse?): Completable = put(CREATE_POLL, data)

    fun insertCategoryList(data: ExhibitorCategoryListResponse?): Completable = put(CATEGORY_LIST, data)

    fun insertTagList(data: ExhibitorTagListResponse?): Completable = put(TAG_LIST, data)

    fun insertQnAVotes(data: GetQnAVoteListResponse?): Completable = put(QNA_VOTES, data)

    fun saveQnAQuestions(data: GetQnAQuestionsResponse?): Completable = put(QNA_QUESTIONS, data)

    fun saveSubmitVote(data: SubmitVoteResponse?): Completable = put(SUBMIT_VOTE, data)

    /** Keeps data under key as JSON; null data drops what was kept. */
    fun <T> put(key: String, data: T?): Completable = Completable.fromAction {
        // Nothing runs until subscription. A null value deletes the row instead of storing a JSON
        // null, so a later get completes empty.
        if (data == null) cacheDao.delete(key) else cacheDao.put(CachedResponse(key, gson.toJson(data)))
    }

    /** The answer kept under key, or nothing. */
    fun <T : Any> get(key: String, type: Class<T>): Maybe<T> = Maybe.fromCallable<T> {
        // A missing row makes the callable return null, which Maybe.fromCallable turns into an
        // empty completion rather than an error. JSON that Gson cannot parse fails the Maybe with
        // an error.
        cacheDao.get(key)?.let { gson.fromJson(it.json, type) }
    }

    fun delete(key: String): Completable = Completable.fromAction { cacheDao.delete(key) }

    companion object {
        const val CREATE_POLL = "booth_create_poll"
        const val CATEGORY_LIST = "booth_category_list"
        const val TAG_LIST = "booth_tag_list"
        const val QNA_VOTES = "booth_qna_votes"
        const val QNA_QUESTIONS = "booth_qna_questions"
        const val SUBMIT_VOTE = "booth_submit_vote"
    }
}
