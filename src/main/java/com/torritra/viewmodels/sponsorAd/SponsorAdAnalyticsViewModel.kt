package com.torritra.viewmodels.sponsorAd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import usecases.SponsorAdAnalyticsUseCase

/**
 * The sponsor-ad click tracking's view model: the loading flag, the data of the tracking answer
 * (or null) and its error, which the use case's states fill in.
 */
class SponsorAdAnalyticsViewModel(val sponsorAdAnalyticsUseCase: SponsorAdAnalyticsUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val sponsorAdAnalyticsResponse = MutableLiveData<Any?>()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
