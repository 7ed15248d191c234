package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.CallbackDispatcher
import callbacks.ErrorMapper
import callbacks.ResponseMapper
import callbacks.SubscriptionHelper
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorRatingResponse
import io.reactivex.disposables.CompositeDisposable
import events.FormatHolder
import io.reactivex.rxkotlin.addTo
import io.reactivex.internal.operators.observable.i_2
import io.reactivex.internal.operators.observable.k_2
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
    val ratingEvents = FormatHolder<Boolean>(12)

    fun loadRatings(isCached: Boolean, exhibitorRatingRequest: Request<ExhibitorListRequest>) {
        // isCached false reads local data and ignores the request. isCached true calls
        // prepareRemoteFetch and then loads remotely.
        val stream = if (!isCached) {
            val source = exhibitorRatingUseCase.repository.loadLocal().toObservable()
            val mapped = i_2(source, RatingMapper.instance)
            // startWith makes Loading the first state on either path.
            k_2(mapped, ResultMapper.ratingLocalError).startWith(RatingState.Loading)
        } else {
            exhibitorRatingUseCase.repository.prepareRemoteFetch()
            val source = exhibitorRatingUseCase.repository.loadRemote(exhibitorRatingRequest).asObservable()
            val mapped = i_2(source, ResponseMapper.ratingRemote)
            k_2(mapped, ErrorMapper.ratingRemoteError).startWith(RatingState.Loading)
        }
        // Loading runs on io and states are handled on the main thread through CallbackDispatcher.
        // The subscription goes into disposables.
        stream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this)).addTo(disposables)
    }

    /**
     * Maps each state to this ViewModel's LiveData. Only Completed without an error writes
     * anything to storage.
     */
    fun handleRatingState(state: RatingState) {
        when (state) {
            is RatingState.Loading -> {
                loading.k(true)
            }
            is RatingState.Completed -> {
                if (state.result.error == null) {
                    // data!! throws when success or its data is null, even though error is null.
                    val data = state.result.success?.data
                    SubscriptionHelper.subscribe(
                        exhibitorRatingUseCase.repository.save(data!!)
                            .subscribeOn(Schedulers.io())
                    )
                }
                // Posted whether or not there was an error, so observers must check result.error
                // themselves.
                ratingResponse.k(state.result)
            }
            is RatingState.Data -> {
                // Wraps raw data in a CommonResponse with only success set and no error.
                CommonResponse<ExhibitorRatingResponse>().apply {
                    success = Success<ExhibitorRatingResponse>().apply {
                        data = state.data
                    }
                }.let { commonResponse ->
                    ratingResponse.k(commonResponse)
                }
            }
            is RatingState.Cancelled -> {
                ratingEvents.m(true)
            }
        }
    }

    override fun onCleared() {
    }
}
