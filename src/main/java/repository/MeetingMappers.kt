/*
 * Two RxJava Functions that turn a meeting call's outcome into MeetingRepository.State: the answer
 * becomes Loaded, and a thrown error becomes Failed.
 */
package repository

import com.torritra.models.common.CommonResponse
import com.torritra.models.meeting.SetMeetingResponse
import io.reactivex.functions.Function

/** A meeting request's answer as a state. */
object SuccessMapper : Function<CommonResponse<SetMeetingResponse>, MeetingRepository.State> {
    /**
     * Every answer becomes Loaded, whether or not its error field is set.
     */
    override fun apply(response: CommonResponse<SetMeetingResponse>): MeetingRepository.State = MeetingRepository.State.Loaded(response)
}

/** A meeting request that could not be sent, as a state. */
object ErrorMapper : Function<Throwable, MeetingRepository.State> {
    override fun apply(throwable: Throwable): MeetingRepository.State = MeetingRepository.State.Failed(throwable)
}
