package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import io.reactivex.disposables.CompositeDisposable
import events.FormatHolder
import usecases.ExhibitorProfileUseCase

/**
 * Exposes the loading flag, the exhibitor detail response and profileEvents for observers.
 * disposables holds subscriptions.
 */
class ExhibitorProfileViewModel(val exhibitorProfileUseCase: ExhibitorProfileUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val exhibitorDetailResponse = MutableLiveData<CommonResponse<ExhibitorDetailResponse>>()
    val profileEvents = FormatHolder<Boolean>(12)

    override fun onCleared() {
    }
}
