package com.torritra.viewmodels.chat

import app.callbacks.DispatchListener
import app.data.ExhibitorDetailFragment
import com.torritra.models.chat.ChatRequest
import com.torritra.models.common.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.chat.SendMessageResponse
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import usecases.SendMessagesStateHolder

/**
 * Holds the send result, errors and the loading flag as LiveData for observers.
 */
class SendMessagesViewModel(val sendMessagesUseCase: SendMessagesStateHolder): ViewModel() {
    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val sendMessage = MutableLiveData<SendMessageResponse>()
    val error = MutableLiveData<Error>()

    /**
     * Sends a text or GIF: DispatchListener (kind 28) sees Loading, then the kept message in
     * sendMessage, or the failure in error. A refusal (an answer with no success) posts null, and
     * its error goes to error.
     */
    fun sendChatMessage(body: Request<ChatRequest>) {
        sendMessagesUseCase.api.sendMessage(body).toObservable()
            .doOnNext { response -> response.error?.let { error.postValue(it) } }
            .map<ExhibitorDetailFragment.Result> { ExhibitorDetailFragment.Result.Loaded(it) }
            .onErrorReturn { ExhibitorDetailFragment.Result.Failed(it) }
            .startWith(ExhibitorDetailFragment.Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DispatchListener(this))
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
