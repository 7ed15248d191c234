/*
 * Sends a Q&A question and turns the service's answer into states for a ResultDispatcher built on
 * this ViewModel. askQuestion emits Loading, then Loaded with the answer or Failed with the error,
 * and delivers them on the main thread. Two answer outputs exist, createQnAQuestionResponse and
 * genericResponse, plus loading and qnaEvents; which one a state reaches is up to the dispatcher.
 * The subscription is kept in disposables and dropped in onCleared.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.CreateQnAQuestionResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import usecases.CreateQnAQuestionsUseCase

class CreateQnAQuestionsViewModel(val createQnAQuestionsUseCase: CreateQnAQuestionsUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val createQnAQuestionResponse = MutableLiveData<CommonResponse<CreateQnAQuestionResponse>>()
    val genericResponse = MutableLiveData<CommonResponse<Any>>()
    val qnaEvents = PublishSubject.create<Boolean>()

    override fun onCleared() {
        // Disposing stops a question still being sent, so its states are not dispatched after
        // clearing.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Asks the request's question in its session or room: the answer goes to [genericResponse]
     * through ResultDispatcher's question kind, a failure to [qnaEvents].
     */
    fun askQuestion(request: com.torritra.models.common.Request<com.torritra.models.dorteRex.QnARequest>) {
        // onErrorReturn replaces a failed call with a Failed state, so the dispatcher gets at most
        // two states per call: Loading first from startWith, then Loaded or Failed. The whole
        // chain is subscribed on io and observed on the main thread.
        disposables.add(
            createQnAQuestionsUseCase.service.askQuestion(request).toObservable()
                .map<CreateQnAQuestionsUseCase.State> { CreateQnAQuestionsUseCase.State.Loaded(it) }
                .onErrorReturn { CreateQnAQuestionsUseCase.State.Failed(it) }
                .startWith(CreateQnAQuestionsUseCase.State.Loading)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(app.viewmodel.dispatch.ResultDispatcher(this))
        )
    }

}
