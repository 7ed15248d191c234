/*
 * Loads a leaderboard page either from the local dao or from the api, and turns either source into
 * Loading followed by Cached, Loaded or Failed. handleState writes those states into loading,
 * leaderBoardResponse and error on the main thread. It also saves each good server page through
 * the dao, so a later cached read can return it. A cached page is wrapped in the same response
 * type as a server page, so observers handle both alike.
 */
package com.torritra.viewmodels.leaderboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success
import com.torritra.models.error.Error
import com.torritra.models.leaderboard.LeaderBoardRequest
import com.torritra.models.leaderboard.LeaderBoardResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses
import usecases.LeaderBoardUseCase

/**
 * The leaderboard screen's view model: a page of the leaderboard, from the server or from the copy
 * kept of the last one, arrives in leaderBoardResponse; a failed call in error.
 */
class LeaderBoardViewModel(val leaderBoardUseCase: LeaderBoardUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val leaderBoardResponse = MutableLiveData<CommonResponse<LeaderBoardResponse>>()
    val error = MutableLiveData<Error>()

    /**
     * With isCached the kept leaderboard is read (nothing arrives when none is kept); otherwise the
     * request's page is fetched, and kept when it carries no error.
     */
    fun fetchLeaderBoard(isCached: Boolean, request: Request<LeaderBoardRequest>) {
        val states = if (isCached) {
            leaderBoardUseCase.dao.getLeaderBoard().toObservable()
                .map<LeaderBoardUseCase.State> { LeaderBoardUseCase.State.Cached(it) }
        } else {
            leaderBoardUseCase.api.leaderBoard(request).toObservable()
                .map<LeaderBoardUseCase.State> { LeaderBoardUseCase.State.Loaded(it) }
        }
        // onErrorReturn turns a failure of either source into Failed, so the stream ends with a
        // state rather than an error and needs no error callback.
        states.onErrorReturn { LeaderBoardUseCase.State.Failed(it) }
            .startWith(LeaderBoardUseCase.State.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleState(it) }
            .addTo(disposables)
    }

    /** Applies one state on the main thread. */
    fun handleState(state: LeaderBoardUseCase.State) {
        when (state) {
            is LeaderBoardUseCase.State.Loading -> loading.value = true
            is LeaderBoardUseCase.State.Loaded -> {
                loading.value = false
                val data = state.response.success?.data
                // A page is saved only when the answer has no error and carries data; the answer
                // is posted to leaderBoardResponse either way.
                if (state.response.error == null && data != null) {
                    // The save is not kept in disposables, so cancelRequests does not stop it.
                    leaderBoardUseCase.dao.insertLeaderBoard(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                }
                leaderBoardResponse.value = state.response
            }
            is LeaderBoardUseCase.State.Cached -> {
                loading.value = false
                // The kept data goes into the success part of a new response with no error, the
                // shape a good server answer has.
                leaderBoardResponse.value = CommonResponse(success = Success(data = state.data))
            }
            is LeaderBoardUseCase.State.Failed -> {
                loading.value = false
                error.value = ErrorResponses.toError(state.throwable)
            }
        }
    }

    /** Drops the calls still running, so their answers no longer arrive. */
    fun cancelRequests() {
        // clear(), unlike dispose(), leaves disposables usable, so fetchLeaderBoard can be called
        // again after cancelling.
        disposables.clear()
    }

    override fun onCleared() {
        disposables.clear()
    }
}
