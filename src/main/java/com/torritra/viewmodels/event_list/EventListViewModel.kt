package com.torritra.viewmodels.event_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callbacks.SaveEventsAction
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.event_list.EventListItem
import com.torritra.models.event_list.EventListResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import fatal.FatalErrors
import io.reactivex.internal.disposables.DisposableHelper
import java.util.Objects
import observers.ConsumerObserver
import plugins.ErrorHooks
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import single.CallableSingle
import single.ObserveOnObserver
import single.SubscribeOnObserver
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
        val source = CallableSingle(action)
        val ioScheduler = Schedulers.io()
        // Fails with a NullPointerException before anything is built or scheduled if the io
        // scheduler is missing.
        Objects.requireNonNull(ioScheduler, "scheduler is null")
        val mainScheduler = AndroidSchedulers.mainThread()
        val observer = ConsumerObserver(ErrorConsumer.instance)
        try {
            val observeOnObserver = ObserveOnObserver(observer, mainScheduler)
            try {
                val subscribeOnObserver = SubscribeOnObserver(observeOnObserver, source)
                // onSubscribe runs before scheduling so the downstream holds the disposable before
                // the io thread can deliver a result.
                observeOnObserver.onSubscribe(subscribeOnObserver)
                val scheduled = ioScheduler.scheduleDirect(subscribeOnObserver)
                val task = subscribeOnObserver.task
                // Puts the scheduled handle into the task slot, so disposing the subscription also
                // cancels the pending io run.
                DisposableHelper.replace(task, scheduled)
            } catch (e: NullPointerException) {
                // A NullPointerException is rethrown as is, so it is not wrapped a second time.
                throw e
            } catch (e: Throwable) {
                FatalErrors.throwIfFatal(e)
                ErrorHooks.onError(e)
                // Other errors first pass the fatal check and the error hook. They are then
                // rethrown as a NullPointerException whose cause is the original error.
                val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                wrapped.initCause(e)
                throw wrapped
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            ErrorHooks.onError(e)
            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            wrapped.initCause(e)
            throw wrapped
        }
        // Only reached when subscribing did not throw.
        observer.addTo(disposables)
    }


}
