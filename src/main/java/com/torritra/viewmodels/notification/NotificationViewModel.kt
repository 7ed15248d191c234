/*
 * Holds the notification list's state as LiveData: a loading flag, the wrapped
 * NotificationResponse and an error. A CompositeDisposable collects subscriptions, and onCleared
 * clears them when the ViewModel is discarded.
 */
package com.torritra.viewmodels.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.notification.NotificationResponse
import io.reactivex.disposables.CompositeDisposable
import usecase.NotificationUseCase

class NotificationViewModel(val notificationUseCase: NotificationUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val notificationResponse=MutableLiveData<CommonResponse<NotificationResponse>>()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
