package com.torritra.viewmodels.mysession

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.mysession.MySessionResponse
import io.reactivex.disposables.CompositeDisposable
import usecases.MySessionUseCase

/**
 * Holds state as LiveData for observers: a loading flag, the latest wrapped MySessionResponse and
 * the latest error.
 */
class MySessionViewModel(val mySessionUseCase: MySessionUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val mySessionResponse=MutableLiveData<CommonResponse<MySessionResponse>>()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }

    /** Switches the schedule's loading state off when an answer has been shown. */
    val loadingIndicator = LoadingIndicator()

    inner class LoadingIndicator {
        fun hide() {
            loading.value = false
        }
    }

    /** The schedule's calls as the schedule screen sends them. */
    val mySessionRepository: app.repository.MySessionRepository
        get() = app.repository.MySessionRepository(app.repository.MySessionRepository.DataManager(mySessionUseCase))

    /** The subscriptions of those calls (the same as [disposables]). */
    val compositeDisposable: CompositeDisposable
        get() = disposables
}
