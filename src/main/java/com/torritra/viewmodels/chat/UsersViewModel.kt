package com.torritra.viewmodels.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.chat.UsersResponse
import com.torritra.models.error.Error
import disposables.DisposableBag
import usecases.UsersStateHolder

/**
 * Holds users, errors and the loading flag as LiveData. The state holder is passed in.
 */
class UsersViewModel(val usersUseCase: UsersStateHolder): ViewModel() {
    val disposables = DisposableBag(0)
    val loading = MutableLiveData<Boolean>()
    val users = MutableLiveData<UsersResponse>()
    val error = MutableLiveData<Error>()
}
