/*
 * Keeps the speaker list under one key and each speaker's profile under the prefix plus the
 * speaker's id, so id 42 is stored as speaker_detail_42. clearSpeakers removes only the list;
 * profiles stay until they are overwritten.
 */
package com.torritra.database

import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.speakers.SpeakerResponse
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The speaker list and the speakers' profiles, as last fetched.
 */
class SpeakerDao(cacheDao: CacheDao) : KeptAnswers(cacheDao) {

    fun saveSpeakers(response: SpeakerResponse?): Completable = save(SPEAKERS, response)

    fun getSpeakers(): Maybe<SpeakerResponse> = read(SPEAKERS, SpeakerResponse::class.java)

    fun clearSpeakers() = clear(SPEAKERS)

    fun saveSpeakerDetail(id: String, detail: PeopleDetailResponse?): Completable = save(DETAIL + id, detail)

    fun getSpeakerDetail(id: String): Maybe<PeopleDetailResponse> = read(DETAIL + id, PeopleDetailResponse::class.java)

    private companion object {
        const val SPEAKERS = "speakers"
        const val DETAIL = "speaker_detail_"
    }
}
