/*
 * Holds a briefcase download's state as LiveData: a loading flag, the
 * BriefcaseFileDownloadResponse and an error. Subscriptions collected in disposables are cleared
 * in onCleared when the ViewModel is discarded.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import io.reactivex.disposables.CompositeDisposable
import profileusecases.BriefcaseDownloadUseCase

class BriefcaseDownloadViewModel(val briefcaseDownloadUseCase: BriefcaseDownloadUseCase) : ViewModel() {
    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val briefcaseDownloadResponse=MutableLiveData<BriefcaseFileDownloadResponse>()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
