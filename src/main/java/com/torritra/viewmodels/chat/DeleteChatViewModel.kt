/*
 * Deletes a chat through the delete use case and reports each state to a CallbackDispatcher built
 * on this ViewModel. Request failures become ordinary items, a Loading state goes first, and the
 * work runs on io with delivery on the main thread until onCleared clears it.
 */
package com.torritra.viewmodels.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.CallbackDispatcher
import callbacks.DeleteChatErrorMapper
import callbacks.DeleteChatResultMapper
import com.torritra.models.chat.DeleteChatRequest
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import usecases.DeleteChatDataStateHolder
import usecases.DeleteChatStateHolder

class DeleteChatViewModel(
    val deleteChatUseCase: DeleteChatStateHolder,
    val deleteChatDataUseCase: DeleteChatDataStateHolder
) : ViewModel() {
    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Any>()
    val deleteDataResult = MutableLiveData<Any>()
    val error = MutableLiveData<Error>()

    fun deleteChat(body: Request<DeleteChatRequest>) {
        val apiObservable = deleteChatUseCase.api.deleteChat(body).toObservable()
        // onErrorReturn turns a failed request into a normal item, so the stream completes and the
        // dispatcher sees the failure as a state, never through an error callback.
        val result = apiObservable.map(DeleteChatResultMapper)
            .onErrorReturn(DeleteChatErrorMapper)
            // the loading state is emitted before the request's result
            .startWith(DeleteChatStateHolder.State.Loading)

        // subscribeOn affects the whole chain, so the request starts on io even though it is
        // placed after startWith.
        result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this))
            .addTo(disposables)

    }

    override fun onCleared() {
        disposables.clear()
    }
}
