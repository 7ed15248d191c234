/*
 * Loads exhibitor ratings as a stream of RatingState values and turns each state into screen
 * output. loadRatings builds a local or remote stream with Loading first and errors mapped to
 * states. It runs the stream on io and passes it on the main thread to a CallbackDispatcher built
 * on this ViewModel. handleRatingState is where a state becomes loading, ratingResponse or a
 * ratingEvents signal. A Completed answer without error is also saved through the repository.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.CallbackDispatcher
import callbacks.ErrorMapper
import callbacks.ResponseMapper
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorRatingResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import usecases.ExhibitorRatingStateHolder
import usecases.ExhibitorRatingStateHolder.RatingState
import usecases.RatingMapper
import usecases.ResultMapper

class ExhibitorRatingViewModel(val exhibitorRatingUseCase: ExhibitorRatingStateHolder) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val ratingResponse = MutableLiveData<CommonResponse<ExhibitorRatingResponse>>()
    val ratingEvents = PublishSubject.create<Boolean>()

    fun loadRatings(isCached: Boolean, exhibitorRatingRequest: Request<ExhibitorListRequest>) {
        // If isCached is false, only the local store is read and the request is not used. If it is
        // true, the repository is prepared and the remote source is asked with the request.
        val stream = if (!isCached) {
            val source = exhibitorRatingUseCase.repository.loadLocal().toObservable()
            val mapped = source.map(RatingMapper.instance)
            mapped.onErrorReturn(ResultMapper.ratingLocalError).startWith(RatingState.Loading)
        } else {
            // prepareRemoteFetch runs at once on the calling thread, while the stream is being
            // built, not when it is subscribed on io.
            exhibitorRatingUseCase.repository.prepareRemoteFetch()
            val source = exhibitorRatingUseCase.repository.loadRemote(exhibitorRatingRequest).toObservable()
            val mapped = source.map(ResponseMapper.ratingRemote)
            mapped.onErrorReturn(ErrorMapper.ratingRemoteError).startWith(RatingState.Loading)
        }
        disposables.add(
            stream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this))
        )
    }

    /**
     * Calls setValue, so it must run on the main thread. Example: Completed with error null saves
     * success.data, then posts the result. Completed with an error only posts the result. Data is
     * wrapped and posted, Cancelled signals ratingEvents, and every state except Loading ends
     * loading.
     */
    fun handleRatingState(state: RatingState) {
        when (state) {
            is RatingState.Loading -> {
                loading.setValue(true)
            }
            is RatingState.Completed -> {
                // Only an answer without error is saved. The save relies on such an answer
                // carrying success.data: if that is null, the !! throws before ratingResponse is
                // set.
                if (state.result.error == null) {
                    val data = state.result.success?.data
                    // The save runs on io without being kept or awaited, and ratingResponse is set
                    // right after it starts.
                    exhibitorRatingUseCase.repository.save(data!!)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
                ratingResponse.setValue(state.result)
            }
            is RatingState.Data -> {
                // Bare rating data is wrapped in a CommonResponse with only success set, so
                // ratingResponse observers read it in the same shape as a Completed answer.
                CommonResponse<ExhibitorRatingResponse>().apply {
                    success = Success<ExhibitorRatingResponse>().apply {
                        data = state.data
                    }
                }.let { commonResponse ->
                    ratingResponse.setValue(commonResponse)
                }
            }
            is RatingState.Cancelled -> {
                ratingEvents.onNext(true)
            }
        }
        // loading goes true on Loading and back to false on whichever state follows, Cancelled
        // included.
        if (state !is RatingState.Loading) loading.setValue(false)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
