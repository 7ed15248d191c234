/*
 * Runs the join use case on the io scheduler and delivers its results on the main thread, where
 * ResultDispatcher writes the LiveData. The subscription lives in disposables and ends in
 * onCleared.
 */
package com.torritra.viewmodels.meeting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.dispatch.ResultDispatcher
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.meeting.MeetingJoinRequest
import com.torritra.models.meeting.MeetingJoinResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import usecases.MeetingJoinUseCase

/**
 * Joins a booked meeting. ResultDispatcher puts the states on the LiveData: loading, the join
 * answer (kept through meetingJoinUseCase's dao) and the error.
 */
class MeetingJoinViewModel(val meetingJoinUseCase: MeetingJoinUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val meetingJoinResponse = MutableLiveData<CommonResponse<MeetingJoinResponse>>()
    val error = MutableLiveData<Error>()

    /**
     * Joins the request's meeting when connected, else reads the meeting last joined. action
     * names the interaction (MEETING_JOIN); joining is the only one.
     */
    fun joinMeeting(isConnected: Boolean, request: Request<MeetingJoinRequest>, action: String) {
        // meetingJoinUseCase is invoked directly with the connection flag and the request. What it
        // returns is observed on the main thread, so the LiveData writes made through
        // ResultDispatcher happen there.
        meetingJoinUseCase(isConnected, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultDispatcher(this))
            .addTo(disposables)
    }

    /**
     * Clearing stops a join that is still running, so no answer reaches a cleared model.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
