package com.torritra.viewmodels.people

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.people.RecommendationResponse
import io.reactivex.disposables.CompositeDisposable
import usecase.RecommendationUseCase

/**
 * Holds state as LiveData for observers: a loading flag, the latest wrapped RecommendationResponse
 * and the latest error.
 */
class RecommendationViewModel(val recommendationUseCase: RecommendationUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val recommendationResponse=MutableLiveData<CommonResponse<RecommendationResponse>>()
    val error = MutableLiveData<Error>()



    override fun onCleared() {
    }
}
