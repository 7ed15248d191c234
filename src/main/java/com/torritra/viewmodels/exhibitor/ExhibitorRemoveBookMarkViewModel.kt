/*
 * Removes exhibitor bookmarks, or reads the local store, as a stream of RemoveBookmarkState
 * values. removeBookmarks chooses the branch by isAdd, maps results and errors to states, and
 * emits Loading first. It delivers them on the main thread to a CallbackDispatcher built on this
 * ViewModel. removeBookmark and removeBookmarkLiveData are other names for removeBookmarks with
 * isAdd true and for removeBookmarkResponse. disposables keeps each subscription until onCleared.
 */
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
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import usecases.ExhibitorRemoveBookmarkStateHolder
import usecases.ExhibitorRemoveBookmarkStateHolder.RemoveBookmarkState
import usecases.RemoveBookmarkMapper
import usecases.RemoveMapper
import usecases.ResultMapper

class ExhibitorRemoveBookMarkViewModel(val removeBookmarkUseCase: ExhibitorRemoveBookmarkStateHolder) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val removeBookmarkResponse = MutableLiveData<CommonResponse<ExhibitorRemoveBookmarkResponse>>()
    val removeBookmarkEvents = PublishSubject.create<Boolean>()

    fun removeBookmarks(isAdd: Boolean, exhibitorBookmarkRequest: Request<ExhibitorListRequest>) {
        // When isAdd is false, only the local store is read and the request is not used. When it
        // is true, the repository is prepared and the request goes to the remote source. In both
        // branches onErrorReturn turns an error into a state behind Loading.
        val stream = if (!isAdd) {
            val source = removeBookmarkUseCase.repository.loadLocal().toObservable()
            val mapped = source.map(ResultMapper.removeBookmarkLocal)
            mapped.onErrorReturn(ResponseMapper.removeBookmarkLocalError).startWith(RemoveBookmarkState.Loading)
        } else {
            // prepareRemoteFetch runs here on the calling thread, at the time the stream is built
            // rather than when it is subscribed.
            removeBookmarkUseCase.repository.prepareRemoteFetch()
            val source = removeBookmarkUseCase.repository.loadRemote(exhibitorBookmarkRequest).toObservable()
            val mapped = source.map(RemoveBookmarkMapper.instance)
            mapped.onErrorReturn(RemoveMapper.instance).startWith(RemoveBookmarkState.Loading)
        }
        // Subscribed on io and observed on the main thread, so the dispatcher only sees states on
        // the main thread.
        disposables.add(
            stream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this))
        )
    }

    override fun onCleared() {
        // Disposes a removal still in flight before the ViewModel goes away.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Removes a bookmark, under the name the speaker sheet uses. The headers are the ones the
     * app's HTTP client puts on every call already.
     */
    fun removeBookmark(headers: Map<String, *>, request: Request<ExhibitorListRequest>) = removeBookmarks(true, request)

    /** The removals' answers, as the speaker sheet reads them. */
    val removeBookmarkLiveData get() = removeBookmarkResponse
}
