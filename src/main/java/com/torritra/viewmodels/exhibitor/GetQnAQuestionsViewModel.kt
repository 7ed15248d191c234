/*
 * Loads QnA questions from the server when connected, else from the repository's cache, and loads
 * their answers from the server only, mapping each outcome to a use-case result. Questions go to a
 * ViewModelStateObserver and answers to a ResultDispatcher, both built with this view model and
 * fed on the main thread. Each stream emits Loading first, then one success or failure item, since
 * errors are mapped to items. Both streams share disposables, so onCleared stops whichever is
 * still running.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.dorteRex.GetQnAQuestionsResponse
import com.torritra.models.dorteRex.QnARequest
import app.viewmodel.dispatch.ResultDispatcher
import app.viewmodel.dispatch.ViewModelStateObserver
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import usecases.CachedErrorMappers
import usecases.CachedResponseMappers
import usecases.GetQnAQuestionsUseCase
import usecases.RemoteErrorMappers
import usecases.RemoteResponseFunctions
import usecases.RemoteResponseMappers

class GetQnAQuestionsViewModel(
    val getQnAQuestionsUseCase: GetQnAQuestionsUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val response = MutableLiveData<CommonResponse<GetQnAQuestionsResponse>>()
    val paginator = PublishSubject.create<Any>()
    val commentResponse = MutableLiveData<CommonResponse<CommentResponse>>()

    /**
     * Offline, neither the server call nor beforeRemoteFetch happens; the cached questions go
     * through their own mappers but reach the same observer.
     */
    fun loadQnAQuestions(isConnected: Boolean, request: Request<QnARequest>) {

        (if (isConnected) {
            getQnAQuestionsUseCase.repository.beforeRemoteFetch()
            getQnAQuestionsUseCase.repository.fetchQuestions(request).toObservable()
                .map(RemoteResponseMappers.qnaQuestions)
                .onErrorReturn(RemoteResponseFunctions.qnaQuestionsError)
                .startWith(GetQnAQuestionsUseCase.Result.Loading)
        } else {
            getQnAQuestionsUseCase.repository.getCachedQuestions().toObservable()
                .map(CachedResponseMappers.qnaQuestions)
                .onErrorReturn(CachedErrorMappers.qnaQuestions)
                .startWith(GetQnAQuestionsUseCase.Result.Loading)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelStateObserver(this))
            .addTo(disposables)
    }

    /**
     * Takes Request<*>, so any payload type passes. There is no connectivity check or cache
     * fallback, so a failed fetch reaches ResultDispatcher only as the item
     * RemoteErrorMappers.qnaAnswers produces.
     */
    fun loadQnAAnswers(
        request: Request<*>
    ) {
        getQnAQuestionsUseCase.repository.fetchAnswers(request).toObservable()
            .map(RemoteResponseFunctions.qnaAnswers)
            .onErrorReturn(RemoteErrorMappers.qnaAnswers)
            .startWith(GetQnAQuestionsUseCase.AnswerResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultDispatcher(this))
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
