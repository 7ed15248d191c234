/*
 * Loads recommended people for a request into LiveData. loadRecommendations subscribes to the use
 * case's api call off the main thread. On the main thread it writes either the answer or an Error
 * built from the throwable's message.
 */
package com.torritra.viewmodels.people

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.people.RecommendationResponse
import com.torritra.models.common.Request
import com.torritra.models.people.RecommendationRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import usecase.RecommendationUseCase

class RecommendationViewModel(val recommendationUseCase: RecommendationUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val recommendationResponse=MutableLiveData<CommonResponse<RecommendationResponse>>()
    val error = MutableLiveData<Error>()



    override fun onCleared() {
        disposables.clear()
    }

    /** Loads a page of the people recommended to the user into recommendationResponse. */
    fun loadRecommendations(body: Request<RecommendationRequest>) {
        // loading is not touched in this method. The subscription is added to disposables, so
        // onCleared stops a pending call from writing to recommendationResponse or error.
        recommendationUseCase.api.recommendations(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ recommendationResponse.value = it }, { error.value = Error(code = "", message = it.message) })
            .addTo(disposables)
    }
}
