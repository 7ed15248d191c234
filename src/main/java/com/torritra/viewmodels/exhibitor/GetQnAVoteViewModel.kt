/*
 * Upvotes a QnA question through the use case's service and hands Loading, then Loaded or Failed,
 * to a ResultDispatcher built with this view model, on the main thread.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GetQnAVoteListResponse
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import usecases.GetQnAVoteUseCase

class GetQnAVoteViewModel(
    val getQnAVoteUseCase: GetQnAVoteUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val response = MutableLiveData<CommonResponse<GetQnAVoteListResponse>>()
    val paginator = PublishSubject.create<Any>()



    /**
     * Uses clear rather than dispose; an upvote still in flight is cut off and its result is never
     * delivered.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Upvotes the request's questionId (again: takes it back): the answer goes to [response] (and
     * the dao) through ResultDispatcher's vote kind, a failure to the paginator.
     */
    fun upvote(request: com.torritra.models.common.Request<com.torritra.models.dorteRex.QnARequest>) {
        // The explicit State type on map lets startWith(Loading) and onErrorReturn(Failed) share
        // one element type. A failed call becomes a Failed item, so the stream ends normally
        // instead of with an error.
        disposables.add(
            getQnAVoteUseCase.service.upvote(request).toObservable()
                .map<GetQnAVoteUseCase.State> { GetQnAVoteUseCase.State.Loaded(it) }
                .onErrorReturn { GetQnAVoteUseCase.State.Failed(it) }
                .startWith(GetQnAVoteUseCase.State.Loading)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(app.viewmodel.dispatch.ResultDispatcher(this))
        )
    }
}
