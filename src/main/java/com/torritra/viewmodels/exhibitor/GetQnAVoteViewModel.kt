package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GetQnAVoteListResponse
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import usecases.GetQnAVoteUseCase

/**
 * Holds vote list LiveData and a disposable bag. No method in this class writes loading or
 * response.
 */
class GetQnAVoteViewModel(
    val getQnAVoteUseCase: GetQnAVoteUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val response = MutableLiveData<CommonResponse<GetQnAVoteListResponse>>()
    val paginator = PublishSubject.create<Any>()



    override fun onCleared() {
    }
}
