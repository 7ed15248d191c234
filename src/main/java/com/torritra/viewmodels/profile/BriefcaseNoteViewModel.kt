/*
 * Holds a briefcase note's state as LiveData: a loading flag, the BriefcaseNoteResponse and an
 * error. Subscriptions in disposables are cleared by onCleared when the ViewModel ends.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseNoteResponse
import io.reactivex.disposables.CompositeDisposable
import profileusecase.BriefcaseNoteUseCase

class BriefcaseNoteViewModel(val briefcaseNoteUseCase: BriefcaseNoteUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val briefcaseNoteResponse=MutableLiveData<BriefcaseNoteResponse>()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
