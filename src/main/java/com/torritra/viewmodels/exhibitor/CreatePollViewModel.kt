package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.CreatePollResponse
import io.reactivex.disposables.CompositeDisposable
import events.FormatHolder
import usecases.CreatePollUseCase

/**
 * Exposes the loading flag, the create-poll response and pollEvents for observers. disposables
 * holds subscriptions.
 */
class CreatePollViewModel(val createPollUseCase: CreatePollUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val createPollResponse = MutableLiveData<CommonResponse<CreatePollResponse>>()
    val pollEvents = FormatHolder<Boolean>(12)

    override fun onCleared() {
    }
}
