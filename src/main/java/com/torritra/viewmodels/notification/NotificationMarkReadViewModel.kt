/*
 * Holds the mark-as-read state as LiveData: a loading flag, the wrapped answer with an untyped
 * payload, and an error. Subscriptions added to disposables are cleared in onCleared when the
 * ViewModel ends.
 */
package com.torritra.viewmodels.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import usecase.NotificationMarkReadUseCase

class NotificationMarkReadViewModel(val notificationMarkReadUseCase: NotificationMarkReadUseCase) : ViewModel() {
    val markReadResponse=MutableLiveData<CommonResponse<Any>>()
    val loading = MutableLiveData<Boolean>()
    val disposables = CompositeDisposable()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
