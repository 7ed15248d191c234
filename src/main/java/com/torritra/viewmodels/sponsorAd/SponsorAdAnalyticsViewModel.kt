/*
 * Sends a sponsor-ad click through the use case on the io scheduler and passes its results, on the
 * main thread, to a ResultDispatcher built with this model.
 */
package com.torritra.viewmodels.sponsorAd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.error.Error
import app.viewmodel.dispatch.ResultDispatcher
import com.torritra.models.common.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import usecases.SponsorAdAnalyticsUseCase

/**
 * The sponsor-ad click tracking's view model: the loading flag, the data of the tracking answer
 * (or null) and its error, which the use case's states fill in.
 */
class SponsorAdAnalyticsViewModel(val sponsorAdAnalyticsUseCase: SponsorAdAnalyticsUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    /**
     * Typed Any?, so observers must cast whatever arrives.
     */
    val sponsorAdAnalyticsResponse = MutableLiveData<Any?>()
    val error = MutableLiveData<Error>()

    /** Counts a click on a sponsor ad; the states reach the fields above (ResultDispatcher, 19). */
    fun trackClick(request: Request<Map<String, String?>>) {
        // disposables.add does what addTo does in the other models: the call is disposed when
        // onCleared clears the composite, and a click still in flight is then dropped.
        disposables.add(
            sponsorAdAnalyticsUseCase.trackClick(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultDispatcher(this))
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
