/*
 * Sends one interaction call and reports it through a shared loading flag, responseLiveData and
 * errorLiveData. sendInteraction wraps the one-shot call in a Loading, then Loaded or Failed,
 * state stream and hands each state to handleInteraction on the main thread. handleInteraction is
 * public, so states can also be applied directly, but only from the main thread, since it uses
 * setValue.
 */
package com.torritra.viewmodels.userinteraction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.models.userinteraction.UserInteractionResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses
import usecases.UserInteractionUseCase

/**
 * Sends the logged-in user's interactions (add a session to my schedule, register, ban a user
 * from a room ...): an answer without an error arrives in responseLiveData (also read as
 * userInteractionResponse), an answer with an error or a failed call in errorLiveData.
 */
class UserInteractionViewModel(val userInteractionUseCase: UserInteractionUseCase) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val responseLiveData = MutableLiveData<CommonResponse<UserInteractionResponse>>()
    val errorLiveData = MutableLiveData<Error>()

    val userInteractionResponse: MutableLiveData<CommonResponse<UserInteractionResponse>>
        get() = responseLiveData

    /**
     * Sends the interaction named by action. The headers are the ones the app's HTTP client puts
     * on every call already, so only the request and the action go out from here.
     */
    fun sendInteraction(headers: Map<String, *>, request: Request<UserInteractionRequest>, action: String) {
        // startWith puts Loading ahead of the call, and onErrorReturn turns a thrown failure into
        // Failed, so the stream always ends normally and the one-argument subscribe suffices. The
        // call itself starts when the stream is subscribed on io.
        userInteractionUseCase.api.interact(request, action)
            .toObservable()
            .map<UserInteractionUseCase.State> { UserInteractionUseCase.State.Loaded(it) }
            .onErrorReturn { UserInteractionUseCase.State.Failed(it) }
            .startWith(UserInteractionUseCase.State.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleInteraction(it) }
            .addTo(disposables)
    }

    fun sendUserInteraction(headers: Map<String, *>, request: Request<UserInteractionRequest>, action: String) =
        sendInteraction(headers, request, action)

    /** Applies one state on the main thread. */
    fun handleInteraction(state: UserInteractionUseCase.State) {
        when (state) {
            is UserInteractionUseCase.State.Loading -> loading.value = true
            is UserInteractionUseCase.State.Loaded -> {
                loading.value = false
                val error = state.response.error
                // Loaded is split again by the answer's own error field: an answer that carries an
                // error ends in errorLiveData just like a thrown failure, so responseLiveData only
                // ever holds error-free answers.
                if (error == null) responseLiveData.value = state.response else errorLiveData.value = error
            }
            is UserInteractionUseCase.State.Failed -> {
                loading.value = false
                errorLiveData.value = ErrorResponses.toError(state.throwable)
            }
        }
    }

    override fun onCleared() {
        // Disposing pending calls stops late answers from writing LiveData after the view model is
        // cleared.
        disposables.clear()
    }
}
