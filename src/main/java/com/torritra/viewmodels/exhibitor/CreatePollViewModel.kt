/*
 * Creates a poll and reports the outcome as a sequence of states. createPoll wraps the service's
 * answer in Loaded or Failed, puts Loading in front and passes each state on the main thread to a
 * ResultDispatcher built on this ViewModel. The dispatcher chooses which of loading,
 * createPollResponse and pollEvents a state reaches; disposables keeps the subscription so
 * onCleared can stop it.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.CreatePollResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import usecases.CreatePollUseCase

class CreatePollViewModel(val createPollUseCase: CreatePollUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val createPollResponse = MutableLiveData<CommonResponse<CreatePollResponse>>()
    val pollEvents = PublishSubject.create<Boolean>()

    override fun onCleared() {
        // Stops any create call still running, so no state is dispatched after clearing.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Creates the request's poll: the answer goes to [createPollResponse] (and the dao) through
     * ResultDispatcher kind 0, a failure to [pollEvents].
     */
    fun createPoll(request: com.torritra.models.common.Request<com.torritra.models.dorteRex.PollRequest>) {
        // A failure never reaches the dispatcher as an error signal: onErrorReturn turns it into
        // Failed, so the stream goes Loading then Loaded, or Loading then Failed. Both states are
        // produced on io and observed on the main thread.
        disposables.add(
            createPollUseCase.service.createPoll(request).toObservable()
                .map<CreatePollUseCase.State> { CreatePollUseCase.State.Loaded(it) }
                .onErrorReturn { CreatePollUseCase.State.Failed(it) }
                .startWith(CreatePollUseCase.State.Loading)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(app.viewmodel.dispatch.ResultDispatcher(this))
        )
    }
}
