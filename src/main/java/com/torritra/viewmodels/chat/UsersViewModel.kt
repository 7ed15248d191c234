package com.torritra.viewmodels.chat

import app.callbacks.CallbackDispatcher
import com.torritra.models.block.user.BlockedUsers
import com.torritra.models.chat.ChatActionResponse
import com.torritra.models.chat.ChatRequest
import com.torritra.models.common.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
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

    /** The users the user has blocked, as last loaded. */
    val blockedUsers = MutableLiveData<List<BlockedUsers>>()

    /** The answer to the last block or unblock. */
    val blockResult = MutableLiveData<ChatActionResponse>()

    /**
     * Searches the people the user can write to into users: CallbackDispatcher (kind 22) sees
     * Loading, then the answer or the failure.
     */
    fun searchUsers(body: Request<ChatRequest>) {
        usersUseCase.api.chatUsers(body).toObservable()
            .map<UsersStateHolder.State> { UsersStateHolder.State.Loaded(it) }
            .onErrorReturn { UsersStateHolder.State.Failed(it) }
            .startWith(UsersStateHolder.State.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this))
            .addTo(disposables)
    }

    /** Loads the users the user has blocked into blockedUsers. */
    fun loadBlockedUsers() {
        usersUseCase.api.blockedUsers(Request(com.torritra.models.common.Payload(ChatRequest())))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.success != null) blockedUsers.value = response.success?.data
                else error.value = response.error
            }, { throwable -> error.value = Error(code = "", message = throwable.message) })
            .addTo(disposables)
    }

    /** Blocks ([block]) or unblocks the user of the request (userId); the answer goes to blockResult. */
    fun blockUser(body: Request<ChatRequest>, block: Boolean) {
        (if (block) usersUseCase.api.blockUser(body) else usersUseCase.api.unblockUser(body))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.success != null) blockResult.value = response.success?.data
                else error.value = response.error
            }, { throwable -> error.value = Error(code = "", message = throwable.message) })
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
