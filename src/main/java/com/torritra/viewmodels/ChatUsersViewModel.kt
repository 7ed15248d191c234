package com.torritra.viewmodels

import app.callbacks.DispatchListener
import app.data.ChatUsersRepository
import com.torritra.models.chat.ChatActionResponse
import com.torritra.models.chat.ChatRequest
import com.torritra.models.common.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.chat.ChatUserResponse
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import usecases.ChatUsersStateHolder

/**
 * Holds chat user results, errors and the loading flag as LiveData that screens observe.
 */
class ChatUsersViewModel(val chatUsersUseCase: ChatUsersStateHolder): ViewModel() {
    val disposables = CompositeDisposable()
    val chatUsers = MutableLiveData<ChatUserResponse>()
    val error = MutableLiveData<Error>()
    val loading = MutableLiveData<Boolean>()

    /** The answer to the last READ, UNREAD or MUTE of a chat. */
    val actionResult = MutableLiveData<ChatActionResponse>()

    /**
     * Loads one page of the user's chats into chatUsers: DispatchListener (kind 27) sees Loading,
     * then the answer or the failure.
     */
    fun loadChatUsers(body: Request<ChatRequest>) {
        chatUsersUseCase.api.chatList(body).toObservable()
            .map<ChatUsersRepository.Result> { ChatUsersRepository.Result.Loaded(it) }
            .onErrorReturn { ChatUsersRepository.Result.Failed(it) }
            .startWith(ChatUsersRepository.Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DispatchListener(this))
            .addTo(disposables)
    }

    /** Marks a chat READ or UNREAD, or MUTEs it; the answer goes to actionResult, a refusal to error. */
    fun chatAction(body: Request<ChatRequest>) {
        chatUsersUseCase.api.chatAction(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.success != null) actionResult.value = response.success?.data
                else error.value = response.error
            }, { throwable -> error.value = Error(code = "", message = throwable.message) })
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
