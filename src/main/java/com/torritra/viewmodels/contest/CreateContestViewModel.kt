package com.torritra.viewmodels.contest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.CreateResponseContest
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import usecases.CreateContestStateHolder

/**
 * Holds the create result and a single contest item as LiveData. onCleared is overridden with an
 * empty body, so clearing adds no cleanup of its own.
 */
class CreateContestViewModel(val createContestUseCase: CreateContestStateHolder) : ViewModel() {

    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val createResponse = MutableLiveData<CommonResponse<CreateResponseContest>>()
    val contestItem = MutableLiveData<CommonResponse<ResponseContestItem>>()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }

    /** The use case that posts, under the name the post form's callers use. */
    val repository: CreateContestStateHolder
        get() = createContestUseCase

    /**
     * The answer to a posted response, and to a posted entry, as the post form's observers read
     * them (a failed call as an answer with its error).
     */
    val responseResult = MutableLiveData<CommonResponse<*>>()
    val entryResult = MutableLiveData<CommonResponse<*>>()
}
