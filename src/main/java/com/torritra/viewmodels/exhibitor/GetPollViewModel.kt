package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GetPollResponse
import formats.FormatHolder
import io.reactivex.disposables.CompositeDisposable
import usecases.GetPollStateHolder

/**
 * Holds poll LiveData and a disposable bag. No method in this class writes loading or response.
 */
class GetPollViewModel(
    private val getPollUseCase: GetPollStateHolder
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val response = MutableLiveData<CommonResponse<GetPollResponse>>()
    private val paginator = FormatHolder<Any>(12)



    override fun onCleared() {
    }
}
