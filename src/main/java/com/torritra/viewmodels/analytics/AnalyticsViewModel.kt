/*
 * Holds LiveData for a loading flag, an AnalyticsRequest and an Error, plus a CompositeDisposable
 * whose subscriptions onCleared clears when the ViewModel is destroyed.
 */
package com.torritra.viewmodels.analytics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.analytics.AnalyticsRequest
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import usecases.AnalyticsStateHolder

class AnalyticsViewModel (val analyticsUseCase : AnalyticsStateHolder) : ViewModel() {
    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val analyticsRequest = MutableLiveData<AnalyticsRequest>()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
