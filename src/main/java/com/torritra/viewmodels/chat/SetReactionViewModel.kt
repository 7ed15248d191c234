/*
 * Holds LiveData for a loading flag, the reactions as a list of SetReactionResponse, and an Error,
 * plus a CompositeDisposable whose subscriptions onCleared clears when the ViewModel is destroyed.
 */
package com.torritra.viewmodels.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.chat.SetReactionResponse
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import usecases.SetReactionStateHolder

class SetReactionViewModel(val setChatReactionUseCase: SetReactionStateHolder): ViewModel() {
    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val reactions = MutableLiveData<List<SetReactionResponse>>()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
