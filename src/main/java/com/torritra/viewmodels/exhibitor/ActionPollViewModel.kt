/*
 * Runs a poll action request as a stream of states and hands them to a CallbackDispatcher built on
 * this ViewModel. The service's single answer becomes Loaded, a failed call becomes Failed, and
 * Loading is emitted ahead of both, all delivered on the main thread. The dispatcher decides which
 * of loading, actionPollResponse and pollEvents a state reaches; disposables holds the
 * subscription until onCleared.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ActionPollResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import usecases.ActionPollStateHolder

class ActionPollViewModel(val actionPollUseCase: ActionPollStateHolder) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val actionPollResponse = MutableLiveData<CommonResponse<ActionPollResponse>>()
    val pollEvents = PublishSubject.create<Boolean>()

    override fun onCleared() {
        // Disposing here stops a pending call, so no further state reaches the dispatcher.
        disposables.clear()
        super.onCleared()
    }

    /**
     * The host's action (PUBLISH, END, SHARE_RESULTS, DUPLICATE, REMOVE) on the request's pollId:
     * the answer goes to [actionPollResponse] (and the store) through CallbackDispatcher kind 25.
     */
    fun actionPoll(request: com.torritra.models.common.Request<com.torritra.models.dorteRex.PollRequest>) {
        // onErrorReturn ends a failed call as a Failed state instead of an error signal. startWith
        // puts Loading first, so the dispatcher sees Loading as soon as the chain is subscribed,
        // before the service answers. Because subscribeOn sits at the end of the chain, Loading
        // and the call are both produced on io, and observeOn then moves them to the main thread.
        disposables.add(
            actionPollUseCase.service.actionPoll(request).toObservable()
                .map<ActionPollStateHolder.State> { ActionPollStateHolder.State.Loaded(it) }
                .onErrorReturn { ActionPollStateHolder.State.Failed(it) }
                .startWith(ActionPollStateHolder.State.Loading)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(app.callbacks.CallbackDispatcher(this))
        )
    }
}
