package com.torritra.viewmodels.event_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callbacks.SaveEventsAction
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.event_list.EventListItem
import com.torritra.models.event_list.EventListResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import usecases.ErrorConsumer
import usecases.EventListUseCase

/**
 * Exposes the event list response, the list items, the selected event and errors as LiveData, and
 * keeps subscriptions in disposables.
 */
class EventListViewModel(val eventListUseCase: EventListUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val eventListResponse = MutableLiveData<CommonResponse<EventListResponse>>()
    val eventListItems = MutableLiveData<List<EventListItem>>()
    val selectedEvent = MutableLiveData<EventListItem>()

    val error = MutableLiveData<Error>()


    /**
     * Saves the given events in the background. Results go to ErrorConsumer.instance on the main
     * thread, so only failures have a consumer here.
     */
    fun saveEvents(events: List<EventListItem>) {
        // Runs the save on the io scheduler and delivers the result on the main thread.
        val action = SaveEventsAction(this, events)
        val source = Single.fromCallable(action)
        val ioScheduler = Schedulers.io()
        // Fails with a NullPointerException before anything is built or scheduled if the io
        // scheduler is missing.
        Objects.requireNonNull(ioScheduler, "scheduler is null")
        val mainScheduler = AndroidSchedulers.mainThread()
        val observer = ConsumerSingleObserver<Unit>(Functions.emptyConsumer(), ErrorConsumer.instance)
        // onSubscribe reaches the observer before the io thread can deliver a result, and
        // disposing the subscription also cancels the pending io run.
        source.subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(observer)
        // Only reached when subscribing did not throw.
        observer.addTo(disposables)
    }

    /** Keeps a page of events on the device, as [saveEvents]: the event list caches every page it shows. */
    fun cacheEvents(events: List<EventListItem>) = saveEvents(events)

    override fun onCleared() {
        disposables.clear()
    }
}
