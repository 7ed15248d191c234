package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.CallbackDispatcher
import callbacks.ErrorMapper
import callbacks.ItemMapper
import callbacks.ListMapper
import callbacks.ResponseMapper
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorBookmarkResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import io.reactivex.disposables.CompositeDisposable
import events.FormatHolder
import io.reactivex.rxkotlin.addTo
import io.reactivex.internal.operators.observable.i_2
import io.reactivex.internal.operators.observable.k_2
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import usecases.ExhibitorBookmarkStateHolder
import usecases.ExhibitorBookmarkStateHolder.BookmarkState

/**
 * Exposes bookmark loading state, the bookmark response and bookmarkEvents. Streams are dispatched
 * to this ViewModel through CallbackDispatcher.
 */
class ExhibitorAddBookMarkViewModel(val bookmarkListUseCase: ExhibitorBookmarkStateHolder) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val bookmarkResponse = MutableLiveData<CommonResponse<ExhibitorBookmarkResponse>>()
    val bookmarkEvents = FormatHolder<Boolean>(12)

    /**
     * isAdd false reads the local copy and ignores the request. isAdd true sends the request
     * remotely.
     */
    fun loadBookmarks(isAdd: Boolean, exhibitorBookmarkRequest: Request<ExhibitorListRequest>) {
        val stream = if (!isAdd) {
            val source = bookmarkListUseCase.repository.loadLocal().toObservable()
            val mapped = i_2(source, ResponseMapper.addBookmarkLocal)
            // startWith makes Loading the first state on either path, before any mapped result or
            // error.
            k_2(mapped, ErrorMapper.addBookmarkLocalError).startWith(BookmarkState.Loading)
        } else {
            val source = bookmarkListUseCase.repository.loadRemote(exhibitorBookmarkRequest).asObservable()
            val mapped = i_2(source, ItemMapper.instance)
            k_2(mapped, ListMapper.instance).startWith(BookmarkState.Loading)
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
