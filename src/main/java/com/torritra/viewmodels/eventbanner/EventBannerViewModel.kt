package com.torritra.viewmodels.eventbanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.eventbanner.EventBannerResponse
import io.reactivex.disposables.CompositeDisposable
import usecases.EventBannerUseCase

/**
 * Exposes banner visibility, the banner response and errors as LiveData for observers. disposables
 * holds this ViewModel's subscriptions.
 */
class EventBannerViewModel(val eventBannerUseCase: EventBannerUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val bannerVisibility = MutableLiveData<Boolean>()
    val bannerResponse = MutableLiveData<CommonResponse<EventBannerResponse>>()

    val error = MutableLiveData<Error>()


    override fun onCleared() {
    }

}
