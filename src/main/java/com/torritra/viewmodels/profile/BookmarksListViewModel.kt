package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.profile.BookmarkListResponse
import app.viewmodel.dispatch.ViewModelStateObserver
import disposable.DisposableBag
import extensions.DisposableExt
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import mainthread.MainThreadSchedulers
import profileusecase.BookmarksListUseCase
import usecase.LoungeLeaveMapper
import usecase.MeetingMapper
import workers.WorkerSchedulers

class BookmarksListViewModel(val bookmarksListUseCase: BookmarksListUseCase) : ViewModel() {

    val disposables = DisposableBag(0)

    val loading = MutableLiveData<Boolean>()

    val bookmarksResponse=MutableLiveData<BookmarkListResponse>()
    val error = MutableLiveData<Error>()

    /**
     * Emits OnLoading first. After that, results pass through TO_BOOKMARKS_RESULT, and a failure
     * in the request or in mapping becomes an ON_BOOKMARKS_ERROR item, so observers never receive
     * an error terminal.
     */
    fun fetchBookmarks(request: Request<BookmarkListRequest>) {
        // The work runs on IO, and ViewModelStateObserver receives items on the main thread.
        // Repeated calls add new subscriptions without cancelling earlier ones.
        DisposableExt.addTo(
            ObservableOnErrorReturn(
                ObservableMap(
                    bookmarksListUseCase.repository
                            .getBookmarksListSingle(request)
                            .asObservable(),
                    MeetingMapper.TO_BOOKMARKS_RESULT
                ),
                LoungeLeaveMapper.ON_BOOKMARKS_ERROR
            )
                    .startWith(BookmarksListUseCase.Effect.OnLoading)
                    .subscribeOn(WorkerSchedulers.IO)
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribeWith(ViewModelStateObserver(this)),
            disposables
        )
    }
}
