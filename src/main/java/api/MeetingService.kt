/*
 * Declares the one-to-one meeting calls as Retrofit POSTs, each emitting one wrapped answer
 * through a Single. setMeeting and getUserMeeting send the other user's userId as a query
 * parameter, outside the body. setMeeting's body is typed SetMeetingResponse, the same type as its
 * answer. getUserMeeting's body is a Request of Any, so only the query picks the user.
 * rescheduleMeeting answers a ListitemItem, the type of a meeting as listed by getMeetings.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingJoinRequest
import com.torritra.models.meeting.MeetingJoinResponse
import com.torritra.models.meeting.MeetingListRequest
import com.torritra.models.meeting.MeetingResponse
import com.torritra.models.meeting.SetMeetingResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * One-to-one meetings: asking a user for a meeting at a time, and joining a booked meeting.
 */
interface MeetingService {

    /** Asks the user userId for a meeting at the request's date, start and end. */
    @POST("meetings/set")
    fun setMeeting(@Query("userId") userId: String, @Body request: Request<SetMeetingResponse>): Single<CommonResponse<SetMeetingResponse>>

    /**
     * Joins the booked meeting named in the MeetingJoinRequest; the answer carries what is needed
     * to enter it.
     */
    @POST("meetings/join")
    fun joinMeeting(@Body request: Request<MeetingJoinRequest>): Single<CommonResponse<MeetingJoinResponse>>

    /**
     * The meeting availability of user userId for the logged-in user: the event's window and the
     * open slots in which neither has a meeting.
     */
    @POST("meetings/availability")
    fun getUserMeeting(
        @Query("userId") userId: String,
        @Body request: Request<Any>
    ): Single<CommonResponse<com.torritra.models.usermeeting.UserMeetingResponse>>

    /** Moves a booked meeting of the logged-in user to another start; the answer is the meeting. */
    @POST("meetings/reschedule")
    fun rescheduleMeeting(@Body request: Request<com.torritra.models.meeting.MeetingRescheduleRequest>): Single<CommonResponse<com.torritra.models.meeting.ListitemItem>>

    /** The logged-in user's meetings (asked for or asked of them), a page at a time. */
    @POST("meetings")
    fun getMeetings(@Body request: Request<MeetingListRequest>): Single<CommonResponse<MeetingResponse>>
}
