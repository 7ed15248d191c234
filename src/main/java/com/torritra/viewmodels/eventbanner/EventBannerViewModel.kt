/*
 * Holds the event banner screen's state. loadBanners sends the request through the use case's api
 * on the io scheduler and switches back to the main thread, where an answer lands in
 * bannerResponse and a failure becomes an Error in error. The subscription is kept in disposables
 * until onCleared empties it.
 */
package com.torritra.viewmodels.eventbanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.torritra.models.error.Error
import com.torritra.models.eventbanner.EventBannerResponse
import io.reactivex.disposables.CompositeDisposable
import usecases.EventBannerUseCase

class EventBannerViewModel(val eventBannerUseCase: EventBannerUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val bannerVisibility = MutableLiveData<Boolean>()
    val bannerResponse = MutableLiveData<CommonResponse<EventBannerResponse>>()

    val error = MutableLiveData<Error>()


    /** The Reception's banners: the answer in bannerResponse, a failed call in error. */
    fun loadBanners(request: Request<Any>) {
        // Only the Throwable's message is kept in the Error, so a failure with no message gives an
        // Error with a null message.
        disposables.add(
            eventBannerUseCase.api.banners(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bannerResponse.value = it }, { error.value = Error(message = it.message) })
        )
    }

    override fun onCleared() {
        // Clearing disposes a call still in flight, so neither LiveData is written after the
        // ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }

}
