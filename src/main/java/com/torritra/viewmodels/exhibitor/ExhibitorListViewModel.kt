/*
 * Loads exhibitor lists and stores a response locally. loadExhibitors runs the use case's fetch on
 * io and sends its results on the main thread to a ResultDispatcher built on this ViewModel,
 * keeping the subscription in disposables. Two outputs carry the same response type:
 * exhibitorListPaging is a SingleLiveEvent and exhibitorListResponse a MutableLiveData. The
 * dispatcher decides which one a result reaches. saveExhibitors writes through the repository on
 * its own.
 */
package com.torritra.viewmodels.exhibitor

import android.annotation.SuppressLint
import app.viewmodel.dispatch.ResultDispatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorListResponse
import io.reactivex.disposables.CompositeDisposable
import livedata.SingleLiveEvent
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import usecases.ExhibitorListUseCase

class ExhibitorListViewModel(val exhibitorListUseCase: ExhibitorListUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val exhibitorListPaging = SingleLiveEvent<CommonResponse<ExhibitorListResponse>>()
    val exhibitorListResponse = MutableLiveData<CommonResponse<ExhibitorListResponse>>()
    val error = MutableLiveData<Error>()

    /**
     * isCached is passed straight to the use case. Results reach ResultDispatcher on the main
     * thread, and the subscription is kept in disposables.
     */
    fun loadExhibitors(isCached: Boolean, exhibitorListRequest: Request<ExhibitorListRequest>) {
        disposables.add(
            exhibitorListUseCase.fetchExhibitors(isCached, exhibitorListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultDispatcher(this))
        )
    }

    /**
     * The save is fire-and-forget: its subscription is kept nowhere, so onCleared does not stop
     * it, and nothing reports back to the caller when it ends.
     */
    @SuppressLint("CheckResult")
    fun saveExhibitors(exhibitorListResponse: ExhibitorListResponse) {
        exhibitorListUseCase.repository.save(exhibitorListResponse)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun onCleared() {
        // Clearing disposes a fetch still running, so no result is dispatched afterwards.
        disposables.clear()
    }
}
