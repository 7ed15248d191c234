package com.torritra.viewmodels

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

}
