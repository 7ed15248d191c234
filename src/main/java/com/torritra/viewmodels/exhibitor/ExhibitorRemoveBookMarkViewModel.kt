package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.CallbackDispatcher
import callbacks.ResponseMapper
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse
import io.reactivex.disposables.CompositeDisposable
import events.FormatHolder
import io.reactivex.rxkotlin.addTo
import io.reactivex.internal.operators.observable.i_2
import io.reactivex.internal.operators.observable.k_2
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import usecases.ExhibitorRemoveBookmarkStateHolder
import usecases.ExhibitorRemoveBookmarkStateHolder.RemoveBookmarkState
import usecases.RemoveBookmarkMapper
import usecases.RemoveMapper
import usecases.ResultMapper

/**
 * Exposes the loading flag, the remove-bookmark response and removeBookmarkEvents. Streams are
 * dispatched through CallbackDispatcher.
 */
class ExhibitorRemoveBookMarkViewModel(val removeBookmarkUseCase: ExhibitorRemoveBookmarkStateHolder) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val removeBookmarkResponse = MutableLiveData<CommonResponse<ExhibitorRemoveBookmarkResponse>>()
    val removeBookmarkEvents = FormatHolder<Boolean>(12)

    /**
     * isAdd false reads the local copy and ignores the request. isAdd true calls
     * prepareRemoteFetch before loading remotely.
     */
    fun removeBookmarks(isAdd: Boolean, exhibitorBookmarkRequest: Request<ExhibitorListRequest>) {
        val stream = if (!isAdd) {
            val source = removeBookmarkUseCase.repository.loadLocal().toObservable()
            val mapped = i_2(source, ResultMapper.removeBookmarkLocal)
            // startWith makes Loading the first state on either path.
            k_2(mapped, ResponseMapper.removeBookmarkLocalError).startWith(RemoveBookmarkState.Loading)
        } else {
            removeBookmarkUseCase.repository.prepareRemoteFetch()
            val source = removeBookmarkUseCase.repository.loadRemote(exhibitorBookmarkRequest).asObservable()
            val mapped = i_2(source, RemoveBookmarkMapper.instance)
            k_2(mapped, RemoveMapper.instance).startWith(RemoveBookmarkState.Loading)
        }
        // Work runs on io and states arrive on the main thread. The subscription is kept in
        // disposables.
        stream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this)).addTo(disposables)
    }

    override fun onCleared() {
    }
}
