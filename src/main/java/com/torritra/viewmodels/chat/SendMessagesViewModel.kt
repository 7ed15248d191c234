package com.torritra.viewmodels.chat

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
}
