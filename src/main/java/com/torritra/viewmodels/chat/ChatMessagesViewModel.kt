/*
 * Fetches one page of a chat's messages through the use case's api on the io scheduler and
 * publishes the outcome on the main thread. The loading flag turns true before the call and false
 * when it answers or fails. An answer with success fills chatMessages; otherwise its error, or the
 * thrown failure's message, goes to error.
 */
package com.torritra.viewmodels.chat

import com.torritra.models.chat.ChatRequest
import com.torritra.models.common.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.chat.ChatMessagesResponse
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import usecases.ChatMessagesStateHolder

class ChatMessagesViewModel(val chatMessagesUseCase: ChatMessagesStateHolder): ViewModel() {
    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val chatMessages = MutableLiveData<ChatMessagesResponse>()
    val error = MutableLiveData<Error>()

    /** Loads one page of a chat's messages into chatMessages; a refusal or failure goes to error. */
    fun loadMessages(body: Request<ChatRequest>) {
        // setValue must run on the main thread, so loadMessages has to be called from it;
        // observers see true before the io work starts.
        loading.value = true
        chatMessagesUseCase.api.chatMessages(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loading.value = false
                if (response.success != null) chatMessages.value = response.success?.data
                else error.value = response.error
            }, { throwable ->
                loading.value = false
                // A thrown failure carries no server code, so the code is left empty and only the
                // throwable's message is kept.
                error.value = Error(code = "", message = throwable.message)
            })
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
