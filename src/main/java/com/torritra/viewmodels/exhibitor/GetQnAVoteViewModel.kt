package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GetQnAVoteListResponse
import formats.FormatHolder
import io.reactivex.disposables.CompositeDisposable
import usecases.GetQnAVoteUseCase

/**
 * Holds vote list LiveData and a disposable bag. No method in this class writes loading or
 * response.
 */
class GetQnAVoteViewModel(
    private val getQnAVoteUseCase: GetQnAVoteUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val response = MutableLiveData<CommonResponse<GetQnAVoteListResponse>>()
    private val paginator = FormatHolder<Any>(12)



    override fun onCleared() {
    }
}
