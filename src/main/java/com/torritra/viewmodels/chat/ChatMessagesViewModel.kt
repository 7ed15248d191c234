package com.torritra.viewmodels.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.chat.ChatMessagesResponse
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import usecases.ChatMessagesStateHolder

/**
 * Holds chat messages, errors and the loading flag as LiveData. The state holder is passed in.
 */
class ChatMessagesViewModel(val chatMessagesUseCase: ChatMessagesStateHolder): ViewModel() {
    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val chatMessages = MutableLiveData<ChatMessagesResponse>()
    val error = MutableLiveData<Error>()
}
