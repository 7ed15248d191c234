package com.torritra.viewmodels.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callbacks.AttendeeErrorMapper
import callbacks.AttendeeMapper
import app.callbacks.CallbackDispatcher
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.AttendeeResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Resource
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import usecases.AttendeeStateHolder

class AttendeeViewModel(val attendeeUseCase: AttendeeStateHolder): ViewModel() {
    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val attendees = MutableLiveData<AttendeeResponse>()
    val error = MutableLiveData<Error>()

    /**
     * Fetches attendees for one event key. Each call adds its own subscription to disposables, so
     * overlapping calls run side by side.
     */
    fun loadAttendees(
        body: Request<AttendeeRequest>,
        eventPkey: Int
    ) {
        val apiObservable =
            attendeeUseCase.api.attendees(body, eventPkey).toObservable()
        // Failures are mapped to a value, so the stream ends normally and the dispatcher always
        // sees Loading and then one result.
        val result =
            apiObservable.map(AttendeeMapper)
                .onErrorReturn(AttendeeErrorMapper)
        result
            // the loading state is emitted before the request's result
            .startWith(AttendeeStateHolder.State.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this))
            .addTo(disposables)
    }


    /** The attendee list as PeopleTabsFragment observes it: loading, then the answer's data or the failure. */
    val attendeeListResponse = MutableLiveData<Resource<AttendeeResponse>>()

    /** The state of the last fetchAttendeeList call. */
    val attendeeListState = MutableLiveData<Resource.State>()

    /**
     * Fetches attendees for one event key into attendeeListResponse: LOADING first, then SUCCESS
     * with the answer's data, or FAILED with the answer's error message or the failure's.
     */
    fun fetchAttendeeList(body: Request<AttendeeRequest>, eventPkey: Int) {
        attendeeListState.value = Resource.State.LOADING
        attendeeListResponse.value = Resource.loading()
        attendeeUseCase.api.attendees(body, eventPkey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val result: Resource<AttendeeResponse> = if (response.success != null) {
                    Resource.success(response.success?.data)
                } else {
                    Resource.failed(response.error?.message)
                }
                attendeeListState.value = result.state
                attendeeListResponse.value = result
            }, { throwable ->
                attendeeListState.value = Resource.State.FAILED
                attendeeListResponse.value = Resource.failed(throwable.message)
            })
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
