/*
 * Keeps the lounge screens' LiveData across configuration changes; the subscriptions they add to
 * disposables end when the model is cleared.
 */
package com.torritra.viewmodels.lounge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.lounge.LoungeResponse
import com.torritra.models.lounge.LoungeTablesItem
import io.reactivex.disposables.CompositeDisposable
import repository.LoungeRepository
import usecases.LoungeUseCase

/**
 * Holds the lounge's state as LiveData for the lounge screens: a loading flag, the latest page of
 * tables and error, and the answer or error of taking a seat. The screens drive loungeUseCase and
 * loungeRepository and add their subscriptions to disposables.
 */
class LoungeViewModel(val loungeUseCase: LoungeUseCase) : ViewModel() {
    @JvmField val disposables = CompositeDisposable()

    /**
     * Read from loungeUseCase on every access rather than stored, so it is whatever repository the
     * use case holds at that moment.
     */
    val loungeRepository: LoungeRepository get() = loungeUseCase.repository

    val loading = MutableLiveData<Boolean>()
    val loungeResponse = MutableLiveData<CommonResponse<LoungeResponse>>()
    val error = MutableLiveData<Error>()

    /**
     * Seat-taking answers and errors have their own LiveData, apart from the table page's, so the
     * two flows do not overwrite each other.
     */
    val joinTableResponse = MutableLiveData<CommonResponse<LoungeTablesItem>>()
    val joinTableError = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
