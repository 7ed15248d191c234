package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GetPollResponse
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import usecases.GetPollStateHolder

/**
 * Holds poll LiveData and a disposable bag. No method in this class writes loading or response.
 */
class GetPollViewModel(
    private val getPollUseCase: GetPollStateHolder
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val response = MutableLiveData<CommonResponse<GetPollResponse>>()
    private val paginator = PublishSubject.create<Any>()



    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Asks for a page of the polls the request names: the answer goes to [response] (and the
     * store) through CallbackDispatcher's poll kind, a failure to the paginator.
     */
    fun loadPolls(request: com.torritra.models.common.Request<com.torritra.models.dorteRex.PollRequest>) {
        disposables.add(
            getPollUseCase.service.getPolls(request).toObservable()
                .map<GetPollStateHolder.State> { GetPollStateHolder.State.Loaded(it) }
                .onErrorReturn { GetPollStateHolder.State.Failed(it) }
                .startWith(GetPollStateHolder.State.Loading)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(app.callbacks.CallbackDispatcher(this))
        )
    }

    /** The use case, whose store CallbackDispatcher (kind 29) keeps the polls in. */
    fun pollUseCase(): GetPollStateHolder = getPollUseCase

    /** Signalled by CallbackDispatcher (kind 29) when loading the polls fails. */
    fun pollPaginator(): PublishSubject<Any> = paginator
}
