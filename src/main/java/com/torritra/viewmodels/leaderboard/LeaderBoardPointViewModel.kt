/*
 * Fetches the points table once per fetchPoints call and turns the call into a stream of states:
 * Loading first, then Loaded with the answer or Failed with the throwable. handleState maps each
 * state onto loading, pointsResponse and error on the main thread, and onCleared drops any call
 * still running.
 */
package com.torritra.viewmodels.leaderboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.leaderboard.LeaderBoardPointsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses
import usecases.LeaderBoardPointUseCase

/**
 * The points screen's view model: what each activity earns arrives in pointsResponse (with or
 * without an error in it), a failed call in error.
 */
class LeaderBoardPointViewModel(val leaderBoardPointUseCase: LeaderBoardPointUseCase) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val pointsResponse = MutableLiveData<CommonArrayResponse<LeaderBoardPointsResponse>>()
    @JvmField
    val error = MutableLiveData<Error>()

    fun fetchPoints() {
        // The request carries an empty payload. Because onErrorReturn turns a failure into a
        // Failed state, the subscriber needs no error callback, and loading goes back to false
        // once the answer or the failure arrives.
        leaderBoardPointUseCase.api.points(Request(Payload()))
            .toObservable()
            .map<LeaderBoardPointUseCase.State> { LeaderBoardPointUseCase.State.Loaded(it) }
            .onErrorReturn { LeaderBoardPointUseCase.State.Failed(it) }
            .startWith(LeaderBoardPointUseCase.State.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleState(it) }
            .addTo(disposables)
    }

    /** Applies one state on the main thread. */
    fun handleState(state: LeaderBoardPointUseCase.State) {
        when (state) {
            is LeaderBoardPointUseCase.State.Loading -> loading.value = true
            is LeaderBoardPointUseCase.State.Loaded -> {
                loading.value = false
                pointsResponse.value = state.response
            }
            is LeaderBoardPointUseCase.State.Failed -> {
                loading.value = false
                error.value = ErrorResponses.toError(state.throwable)
            }
        }
    }

    /**
     * clear() disposes the running call, so its answer never reaches the LiveData of a cleared
     * model.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
