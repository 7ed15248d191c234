/*
 * Fetches the user's bookmark list as an RxJava stream of effects. The repository's Single is
 * mapped to a result, a failure is mapped by LoungeLeaveMapper.ON_BOOKMARKS_ERROR, and OnLoading
 * is emitted first. ViewModelStateObserver receives the items on the main thread, and disposables
 * holds the subscription until onCleared.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.profile.BookmarkListResponse
import app.viewmodel.dispatch.ViewModelStateObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import profileusecase.BookmarksListUseCase
import usecase.LoungeLeaveMapper
import usecase.MeetingMapper
import io.reactivex.schedulers.Schedulers

class BookmarksListViewModel(val bookmarksListUseCase: BookmarksListUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()

    val bookmarksResponse=MutableLiveData<BookmarkListResponse>()
    val error = MutableLiveData<Error>()

    fun fetchBookmarks(request: Request<BookmarkListRequest>) {
        // Because onErrorReturn turns a failure into an item, the observer gets OnLoading and then
        // one result, with no error signal. Each call adds a new subscription and leaves earlier
        // ones running.
        disposables.add(
                    bookmarksListUseCase.repository
                            .getBookmarksListSingle(request)
                            .toObservable()
                            .map(MeetingMapper.TO_BOOKMARKS_RESULT)
                            .onErrorReturn(LoungeLeaveMapper.ON_BOOKMARKS_ERROR)
                    .startWith(BookmarksListUseCase.Effect.OnLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ViewModelStateObserver(this))
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
