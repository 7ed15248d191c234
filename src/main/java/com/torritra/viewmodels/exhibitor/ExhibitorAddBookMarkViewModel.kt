/*
 * Reads or adds exhibitor bookmarks as a stream of BookmarkState values. loadBookmarks picks the
 * repository's local store or a remote call by isAdd. It maps the result and any error to states,
 * puts Loading first and hands them on the main thread to a CallbackDispatcher built on this
 * ViewModel. addBookmark, addBookmarkLiveData and bookmarkSubject are other names for
 * loadBookmarks with isAdd true, bookmarkResponse and bookmarkEvents.
 */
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
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import usecases.ExhibitorBookmarkStateHolder
import usecases.ExhibitorBookmarkStateHolder.BookmarkState

class ExhibitorAddBookMarkViewModel(val bookmarkListUseCase: ExhibitorBookmarkStateHolder) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val bookmarkResponse = MutableLiveData<CommonResponse<ExhibitorBookmarkResponse>>()
    val bookmarkEvents = PublishSubject.create<Boolean>()

    fun loadBookmarks(isAdd: Boolean, exhibitorBookmarkRequest: Request<ExhibitorListRequest>) {
        // When isAdd is false, only the local store is read and exhibitorBookmarkRequest is not
        // used. When it is true, the request goes to the remote source. Either way, errors become
        // a state through onErrorReturn and Loading comes first.
        val stream = if (!isAdd) {
            val source = bookmarkListUseCase.repository.loadLocal().toObservable()
            val mapped = source.map(ResponseMapper.addBookmarkLocal)
            mapped.onErrorReturn(ErrorMapper.addBookmarkLocalError).startWith(BookmarkState.Loading)
        } else {
            val source = bookmarkListUseCase.repository.loadRemote(exhibitorBookmarkRequest).toObservable()
            val mapped = source.map(ItemMapper.instance)
            mapped.onErrorReturn(ListMapper.instance).startWith(BookmarkState.Loading)
        }
        // subscribeOn at the end covers the whole chain, so the local read or remote call and the
        // Loading item run on io. They are moved to the main thread before the dispatcher sees
        // them.
        disposables.add(
            stream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this))
        )
    }

    override fun onCleared() {
        // Disposes a read or add still in flight, so the dispatcher gets no state after clearing.
        disposables.clear()
    }

    /**
     * Adds a bookmark, under the name the speaker sheet uses. The headers are the ones the app's
     * HTTP client puts on every call already.
     */
    fun addBookmark(headers: Map<String, *>, request: Request<ExhibitorListRequest>) = loadBookmarks(true, request)

    /** The additions' answers, as the speaker sheet reads them. */
    val addBookmarkLiveData get() = bookmarkResponse

    /** The failed additions (true), as the speaker sheet reads them. */
    val bookmarkSubject get() = bookmarkEvents
}
