/*
 * Submits a poll vote through the use case's service and hands Loading, then Loaded or Failed, to
 * a ViewModelStateObserver built with this view model, on the main thread.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.SubmitVoteResponse
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import usecases.SubmitVotePollUseCase

class SubmitVotePollViewModel(
    val submitVotePollUseCase: SubmitVotePollUseCase
):ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val response = MutableLiveData<CommonResponse<SubmitVoteResponse>>()
    val paginator = PublishSubject.create<Any>()

    /**
     * Uses clear, which stops a vote still in flight, so its result is never delivered.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Votes for the request's optionId in its pollId: the answer goes to [response] (and the dao)
     * through ViewModelStateObserver's vote kind, a failure to the paginator.
     */
    fun submitVote(request: com.torritra.models.common.Request<com.torritra.models.dorteRex.PollRequest>) {
        // Each call adds its own subscription, so voting twice quickly sends two requests and
        // delivers two Loading and result pairs. The explicit State type on map lets Loading and
        // Failed join the same stream.
        disposables.add(
            submitVotePollUseCase.service.submitVote(request).toObservable()
                .map<SubmitVotePollUseCase.State> { SubmitVotePollUseCase.State.Loaded(it) }
                .onErrorReturn { SubmitVotePollUseCase.State.Failed(it) }
                .startWith(SubmitVotePollUseCase.State.Loading)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(app.viewmodel.dispatch.ViewModelStateObserver(this))
        )
    }
}
