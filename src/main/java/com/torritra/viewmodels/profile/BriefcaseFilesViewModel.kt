package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileResponse
import io.reactivex.disposables.CompositeDisposable
import profileusecase.BriefcaseFilesUseCase

/**
 * Holds state as LiveData: a loading flag, the latest BriefcaseFileResponse and the latest error.
 */
class BriefcaseFilesViewModel(val briefcaseFilesUseCase: BriefcaseFilesUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val briefcaseFilesResponse=MutableLiveData<BriefcaseFileResponse>()
    val error = MutableLiveData<Error>()
}
