package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.SubmitVoteResponse
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import usecases.SubmitVotePollUseCase

/**
 * Holds vote submission LiveData and a disposable bag. No method in this class writes loading or
 * response.
 */
class SubmitVotePollViewModel(
    val submitVotePollUseCase: SubmitVotePollUseCase
):ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val response = MutableLiveData<CommonResponse<SubmitVoteResponse>>()
    val paginator = PublishSubject.create<Any>()

    override fun onCleared() {
    }
}
