/*
 * Holds the live-status screen's state as LiveData: a loading flag, the wrapped live-status answer
 * and an error. Its CompositeDisposable collects subscriptions, and onCleared clears them when the
 * ViewModel goes away.
 */
package com.torritra.viewmodels.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.livestatus.LiveStatusCallResponse
import io.reactivex.disposables.CompositeDisposable
import usecases.LiveStatusUseCase

class LiveStatusViewModel(val liveStatusUseCase: LiveStatusUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val liveStatusResponse=MutableLiveData<CommonResponse<LiveStatusCallResponse>>()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
