package com.torritra.viewmodels.exhibitor

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callbacks.SubscriptionHelper
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorListResponse
import consumers.ExhibitorListCallback
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import livedata.SingleLiveEvent
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import usecases.ExhibitorListUseCase

/**
 * exhibitorListPaging is a SingleLiveEvent, while exhibitorListResponse keeps its last value for
 * new observers.
 */
class ExhibitorListViewModel(val exhibitorListUseCase: ExhibitorListUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val exhibitorListPaging = SingleLiveEvent<CommonResponse<ExhibitorListResponse>>()
    val exhibitorListResponse = MutableLiveData<CommonResponse<ExhibitorListResponse>>()
    val error = MutableLiveData<Error>()

    /**
     * isCached is passed straight to the use case. Results reach ExhibitorListCallback on the main
     * thread, and the subscription is kept in disposables.
     */
    fun loadExhibitors(isCached: Boolean, exhibitorListRequest: Request<ExhibitorListRequest>) {
        exhibitorListUseCase.fetchExhibitors(isCached, exhibitorListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExhibitorListCallback(this)).addTo(disposables)
    }

    /**
     * The save subscription is not kept, so it is never added to disposables.
     */
    @SuppressLint("CheckResult")
    fun saveExhibitors(exhibitorListResponse: ExhibitorListResponse) {
        SubscriptionHelper.subscribe(
            exhibitorListUseCase.repository.save(exhibitorListResponse)
                .subscribeOn(Schedulers.io())
        )
    }

    override fun onCleared() {
    }
}
