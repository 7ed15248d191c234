/*
 * Sends meeting requests, fetches another user's availability, reschedules a meeting and pages
 * through the user's meetings. Each is one api call run on the io scheduler, with its answer
 * delivered on the main thread. requestMeeting, fetchUserMeeting and rescheduleMeeting each return
 * a fresh LiveData per call, so every caller observes only its own outcome, while loadMeetings
 * writes every page into the shared meetingListResponse. All subscriptions go into disposables and
 * are dropped in onCleared.
 */
package com.torritra.viewmodels.meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.meeting.MeetingListRequest
import com.torritra.models.meeting.MeetingRequestResult
import com.torritra.models.meeting.MeetingResponse
import com.torritra.models.meeting.SetMeetingResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses
import repository.MeetingRepository
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Asks other users for one-to-one meetings. The meeting sheets read the outcome of a request from
 * the LiveData requestMeeting returns, or drive meetingRepository and read meetingResult.
 */
class MeetingInteractionViewModel(val meetingRepository: MeetingRepository) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val interactionResponse = MutableLiveData<CommonResponse<SetMeetingResponse>>()
    val meetingResult = MutableLiveData<CommonResponse<SetMeetingResponse>>()
    val error = MutableLiveData<Error>()

    /**
     * Asks user userId for a meeting of durationMinutes from dateTime ("yyyy-MM-ddThh:mma", read
     * in timeZone) with the message. type tells a quick slot (QUICK_SLOT) from a chosen time
     * (USER); both are sent the same way. The LiveData gets whether the request was sent and the
     * server's message, or the failure's.
     */
    fun requestMeeting(
        dateTime: String,
        userId: String,
        type: String,
        durationMinutes: Int,
        timeZone: String,
        message: String
    ): LiveData<MeetingRequestResult> {
        val result = MutableLiveData<MeetingRequestResult>()
        // Locale.ENGLISH makes the AM/PM marker parse the same on every device, and hh with a is
        // the 12-hour clock, so 03:30PM reads as 15:30 in the given zone. An unknown zone ID falls
        // back to GMT, as TimeZone.getTimeZone does.
        val format = SimpleDateFormat("yyyy-MM-dd'T'hh:mma", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone(timeZone)
        // DateFormat.parse throws ParseException when the text does not start with this pattern,
        // so bad input fails here, before any call is made.
        val start = format.parse(dateTime)!!.time
        // The end is the start plus the duration in milliseconds, computed as a Long: 30 minutes
        // adds 1,800,000. The request books one slot of that length.
        val meeting = SetMeetingResponse(
            meetingDate = dateTime,
            meetingStartTime = start,
            meetingEndTime = start + durationMinutes * 60_000L,
            message = message,
            numberOfSlots = 1,
            slotDuration = durationMinutes
        )
        meetingRepository.api.setMeeting(userId, Request(Payload(meeting)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val sent = response.error == null
                // On success the success message is shown, otherwise the error's message; either
                // may be null.
                val text = if (sent) response.success?.message else response.error?.message
                result.value = MeetingRequestResult(MeetingRequestResult.Status(sent, text))
            }, { throwable ->
                result.value = MeetingRequestResult(
                    MeetingRequestResult.Status(false, ErrorResponses.toError(throwable).message)
                )
            })
            .addTo(disposables)
        return result
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * The meeting availability of user userId for the logged-in user, with days in the time zone
     * named timeZone; the LiveData gets it, or null when the call failed or answered with an error.
     */
    fun fetchUserMeeting(userId: String, timeZone: String): LiveData<com.torritra.models.usermeeting.UserMeetingResponse?> {
        val result = MutableLiveData<com.torritra.models.usermeeting.UserMeetingResponse?>()
        // The time zone goes into the payload as a one-entry map under time_zone.
        meetingRepository.api.getUserMeeting(userId, Request(Payload<Any>(mapOf("time_zone" to timeZone))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                result.value = if (response.error == null) response.success?.data else null
            }, {
                // A failed call gives null too, the same value as an error answer.
                result.value = null
            })
            .addTo(disposables)
        return result
    }

    /**
     * Moves the meeting of the picked slot ([slot]: yyyy-MM-dd, hour 01-12, minute, AM or PM, read
     * in [timeZone]) there; the LiveData gets the server's answer, or the failure as an error answer.
     */
    fun rescheduleMeeting(slot: events.MeetingSlotEvent, timeZone: TimeZone): LiveData<CommonResponse<com.torritra.models.meeting.ListitemItem>> {
        val result = MutableLiveData<CommonResponse<com.torritra.models.meeting.ListitemItem>>()
        val format = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH)
        format.timeZone = timeZone
        // The slot's parts are joined into one text for the pattern above: date, hour 03, minute
        // 30 and PM parse to 15:30 on that date in timeZone. That start is sent as epoch
        // milliseconds together with the meeting's id.
        val start = format.parse("${slot.date} ${slot.hour}:${slot.minute} ${slot.meridiem}")!!.time
        meetingRepository.api.rescheduleMeeting(Request(Payload(com.torritra.models.meeting.MeetingRescheduleRequest(slot.meetingId, start))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result.value = it }, { throwable ->
                result.value = CommonResponse(error = ErrorResponses.toError(throwable))
            })
            .addTo(disposables)
        return result
    }

    /** The user's meetings: each page's answer, or the failure as an error answer. */
    val meetingListResponse = MutableLiveData<CommonResponse<MeetingResponse>>()

    /** Asks for the page [page] (from 1) of the user's meetings, [limit] to a page. */
    fun loadMeetings(page: Int, limit: Int) {
        // Each page's answer replaces the value of meetingListResponse; keeping earlier pages is
        // up to the observer.
        meetingRepository.api.getMeetings(Request(Payload(MeetingListRequest(page, limit))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ meetingListResponse.value = it }, { throwable ->
                meetingListResponse.value = CommonResponse(error = ErrorResponses.toError(throwable))
            })
            .addTo(disposables)
    }
}
