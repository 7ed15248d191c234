package com.torritra.viewmodels.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.navigate.NavigateCallResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import holders.FormatHolder
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import navigationdispatch.NavigationDispatcher
import usecase.CallErrorMapper
import usecase.CallMapper
import usecase.NavigationCallUseCase

class NavigationCallViewModel constructor(val navigationCallUseCase: NavigationCallUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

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
        navigationCallUseCase.repository
                    .getNavigationCallSingle()
                    .toObservable()
                    .map(CallMapper.TO_NAVIGATION_RESULT)
                    .onErrorReturn(CallErrorMapper.ON_NAVIGATION_ERROR)
                    .startWith(NavigationCallUseCase.Effect.OnLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(NavigationDispatcher(this)).addTo(disposables)
    }

    override fun onCleared() {
    }
}
