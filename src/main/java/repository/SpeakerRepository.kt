/*
 * Fetches speaker lists and profiles from SpeakerService, writes each error-free answer to
 * SpeakerDao before passing it on, and reads them back offline. fetchSpeakerDetail can answer from
 * the kept profile first and fall back to the server.
 */
package repository

import api.SpeakerService
import com.torritra.database.SpeakerDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.speakers.SpeakerDetailRequest
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakerResponse
import io.reactivex.Single

/**
 * The speakers from the API, and the speaker list and profiles as last kept on the device.
 */
class SpeakerRepository(val apiService: SpeakerService, val dao: SpeakerDao) {

    /**
     * Clears the kept list; getSpeakers then fails until fetchSpeakers saves again.
     */
    fun clearSpeakers() = dao.clearSpeakers()

    /** The speakers of the request; an error-free answer is kept on the device. */
    fun fetchSpeakers(request: Request<SpeakerRequest>): Single<CommonResponse<SpeakerResponse>> =
        apiService.getSpeakers(request).flatMap { response ->
            if (response.error == null) dao.saveSpeakers(response.success?.data).toSingleDefault(response)
            else Single.just(response)
        }

    /** The kept speaker list; fails when none is kept. */
    fun getSpeakers(): Single<SpeakerResponse> = dao.getSpeakers().toSingle()

    /**
     * The profile of speaker id. With fromCache the kept profile answers when there is one;
     * otherwise it is fetched, and an error-free answer is kept. The payload is the profile the
     * screen holds so far; it is not sent.
     */
    fun fetchSpeakerDetail(
        id: String,
        payload: Payload<PeopleDetailResponse>,
        fromCache: Boolean
    ): Single<CommonResponse<PeopleDetailResponse>> {
        // The id is both the request's only field and the key the profile is kept under.
        val fetch = apiService.getSpeakerDetail(Request(Payload(SpeakerDetailRequest(id))))
            .flatMap { response ->
                val detail = response.success?.data
                // An error answer, or an error-free answer with no data, is passed on without
                // saving.
                if (response.error == null && detail != null) dao.saveSpeakerDetail(id, detail).toSingleDefault(response)
                else Single.just(response)
            }
        // When fromCache is false, the kept profile is skipped and the server is always asked.
        if (!fromCache) return fetch
        // A kept profile is wrapped as a CommonResponse with only success set. If none is kept,
        // the Maybe is empty and switchIfEmpty runs the fetch. For example, with id 7 kept, that
        // profile comes back and no fetch is subscribed; with id 7 not kept, the server's answer
        // comes back and is saved if error-free.
        return dao.getSpeakerDetail(id)
            .map { CommonResponse(success = com.torritra.models.common.Success(data = it)) }
            .switchIfEmpty(fetch)
    }
}
