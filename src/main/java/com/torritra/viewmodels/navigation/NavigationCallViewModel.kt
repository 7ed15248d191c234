package com.torritra.viewmodels.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.navigate.NavigateCallResponse
import disposable.DisposableBag
import extensions.DisposableExt
import holders.FormatHolder
import mainthread.MainThreadSchedulers
import navigationdispatch.NavigationDispatcher
import usecase.CallErrorMapper
import usecase.CallMapper
import usecase.NavigationCallUseCase
import workers.WorkerSchedulers

class NavigationCallViewModel constructor(val navigationCallUseCase: NavigationCallUseCase) : ViewModel() {

    val disposables = DisposableBag(0)

    val loading = MutableLiveData<Boolean>()
    val navigateResponse=MutableLiveData<CommonResponse<NavigateCallResponse>>()
    val error = FormatHolder<Error>(12)

    /**
     * Emits OnLoading first, then one item: the mapped navigation result or, if the Single fails,
     * the item from ON_NAVIGATION_ERROR. The stream never ends with an error.
     */
    fun fetchNavigation() {
        // The request runs on the IO scheduler, and NavigationDispatcher receives items on the
        // main thread. The subscription is kept in disposables.
        DisposableExt.addTo(
            navigationCallUseCase.repository
                    .getNavigationCallSingle()
                    .toObservable()
                    .map(CallMapper.TO_NAVIGATION_RESULT)
                    .onErrorReturn(CallErrorMapper.ON_NAVIGATION_ERROR)
                    .startWith(NavigationCallUseCase.Effect.OnLoading)
                    .subscribeOn(WorkerSchedulers.IO)
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribeWith(NavigationDispatcher(this)),
            disposables
        )
    }

    override fun onCleared() {
    }
}
