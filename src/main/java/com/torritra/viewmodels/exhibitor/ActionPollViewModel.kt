package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ActionPollResponse
import io.reactivex.disposables.CompositeDisposable
import events.FormatHolder
import usecases.ActionPollStateHolder

/**
 * Exposes the loading flag, the action poll response and pollEvents for observers. disposables
 * holds subscriptions.
 */
class ActionPollViewModel(val actionPollUseCase: ActionPollStateHolder) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val actionPollResponse = MutableLiveData<CommonResponse<ActionPollResponse>>()
    val pollEvents = FormatHolder<Boolean>(12)

    override fun onCleared() {
    }
}
