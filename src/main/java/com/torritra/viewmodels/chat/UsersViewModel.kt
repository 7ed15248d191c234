package com.torritra.viewmodels.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.chat.UsersResponse
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import usecases.UsersStateHolder

/**
 * Holds users, errors and the loading flag as LiveData. The state holder is passed in.
 */
class UsersViewModel(val usersUseCase: UsersStateHolder): ViewModel() {
    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val users = MutableLiveData<UsersResponse>()
    val error = MutableLiveData<Error>()
}
