package com.torritra.viewmodels.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.navigate.NavigateCallResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.viewmodel.dispatch.ResultDispatcher
import usecase.CallErrorMapper
import usecase.CallMapper
import usecases.NavigationCallUseCase

class NavigationCallViewModel constructor(val navigationCallUseCase: NavigationCallUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val navigateResponse=MutableLiveData<CommonResponse<NavigateCallResponse>>()
    val error = PublishSubject.create<Error>()

    /**
     * Emits Loading first, then one item: the mapped navigation result or, if the Single fails,
     * the item from ON_NAVIGATION_ERROR. The stream never ends with an error.
     */
    fun fetchNavigation() {
        // The request runs on the IO scheduler, and ResultDispatcher receives items on the
        // main thread. The subscription is kept in disposables.
        navigationCallUseCase.repository
                    .getNavigationCallSingle()
                    .toObservable()
                    .map(CallMapper.TO_NAVIGATION_RESULT)
                    .onErrorReturn(CallErrorMapper.ON_NAVIGATION_ERROR)
                    .startWith(NavigationCallUseCase.State.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResultDispatcher(this)).addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** The navigation of the answers without an error, as the speaker sheet reads it. */
    val navigationLiveData: androidx.lifecycle.LiveData<NavigateCallResponse> by lazy {
        androidx.lifecycle.MediatorLiveData<NavigateCallResponse>().apply {
            addSource(navigateResponse) { response -> response?.success?.data?.let { value = it } }
        }
    }
}
