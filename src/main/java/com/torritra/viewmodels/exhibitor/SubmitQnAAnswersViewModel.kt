/*
 * Submits a QnA answer through the use case's repository when connected. It passes Loading, then
 * the mapped success or failure, to a ResponseObserver built with this view model, on the main
 * thread.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.QnARequest
import com.torritra.models.dorteRex.SubmitQnAAnswerResponse
import io.reactivex.subjects.PublishSubject
import observers.ResponseObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import usecases.SubmitErrorMappers
import usecases.SubmitQnAAnswerUseCase
import usecases.SubmitResponseMappers

class SubmitQnAAnswersViewModel(
    private val submitQnAAnswerUseCase: SubmitQnAAnswerUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val response = MutableLiveData<CommonResponse<SubmitQnAAnswerResponse>>()
    private val paginator = PublishSubject.create<Any>()


    /**
     * When offline, this does nothing: no Loading, no failure and no change to response, so the
     * caller sees no sign of the call.
     */
    fun submitQnAAnswer(isConnected: Boolean, request: Request<QnARequest>, id: Int) {

        if (isConnected) {
            // id goes straight to submitAnswer alongside the request. Errors are mapped to an item
            // by SubmitErrorMappers, so the observer receives them through its normal path.
            submitQnAAnswerUseCase.repository.submitAnswer(request, id).toObservable()
                .map(SubmitResponseMappers.qnaAnswer)
                .onErrorReturn(SubmitErrorMappers.qnaAnswer)
                .startWith(SubmitQnAAnswerUseCase.Result.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResponseObserver(this))
                .addTo(disposables)
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
