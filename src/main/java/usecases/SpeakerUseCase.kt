/*
 * SpeakerResult covers the list, which can also come from the device. SpeakerDetailResult covers
 * one profile, which is only fetched or failed.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.speakers.SpeakerResponse
import repository.SpeakerRepository

/**
 * The speaker list and the speakers' profiles, through the speaker repository.
 */
class SpeakerUseCase(val repository: SpeakerRepository) {

    /** Where the speaker list stands: fetched (Success), read from the device (Data), or failed. */
    sealed class SpeakerResult {
        object Loading : SpeakerResult()
        class Success(@JvmField val response: CommonResponse<SpeakerResponse>) : SpeakerResult()
        /**
         * Data carries a non-null list read from the device, without the CommonResponse wrapper
         * that Success keeps.
         */
        class Data(@JvmField val data: SpeakerResponse) : SpeakerResult()
        class Failure(@JvmField val throwable: Throwable) : SpeakerResult()
    }

    /** Where a speaker's profile call stands. */
    sealed class SpeakerDetailResult {
        object Loading : SpeakerDetailResult()
        /**
         * A speaker's profile arrives as PeopleDetailResponse, the same type used for a person's
         * detail.
         */
        class Success(@JvmField val response: CommonResponse<PeopleDetailResponse>) : SpeakerDetailResult()
        class Failure(@JvmField val throwable: Throwable) : SpeakerDetailResult()
    }
}
