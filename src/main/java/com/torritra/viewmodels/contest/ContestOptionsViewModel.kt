/*
 * Runs contest-option requests for a feed and for deleting a contest. loadFeed maps the feed
 * answer with FeedMapper, turns failures into states with FeedErrorMapper, puts Loading first and
 * hands each state to ContestOptionsFeedCallback. deleteContest sends the use case's contest call
 * straight to ContestOptionsDeleteCallback. Both run on io, deliver on the main thread and stay in
 * disposables until onCleared. handleState turns a State into loading, feedLikes or error updates.
 */
package com.torritra.viewmodels.contest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callbacks.FeedErrorMapper
import callbacks.FeedMapper
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.SyviDexLikesResponse
import com.torritra.models.contest.ContestRequest
import com.torritra.models.error.Error
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.FeedRequest
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import contestcallbacks.ContestOptionsDeleteCallback
import contestcallbacks.ContestOptionsFeedCallback
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import usecases.ContestOptionsStateHolder

class ContestOptionsViewModel(val contestOptionsUseCase: ContestOptionsStateHolder) : ViewModel() {

    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val deleteResponse = MutableLiveData<CommonResponse<Any>>()
    val updateResponse = MutableLiveData<CommonResponse<Any>>()
    val feedLikes = MutableLiveData<CommonResponse<SyviDexLikesResponse>>()
    val likeResponse = MutableLiveData<CommonResponse<FeedLikeResponse>>()
    val unlikeResponse = MutableLiveData<CommonResponse<FeedLikeResponse>>()
    val error = MutableLiveData<Error>()

    fun loadFeed(
        body: Request<FeedRequest>
    ) {
        val apiObservable =
            contestOptionsUseCase.api.feed(body).toObservable()
        val result =
            apiObservable.map(FeedMapper)
                .onErrorReturn(FeedErrorMapper)

        result
            // the loading state is emitted before the request's result
            .startWith(ContestOptionsStateHolder.FeedState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContestOptionsFeedCallback(this, 0))
            .addTo(disposables)
    }

    fun deleteContest(body: Request<ContestRequest>) {
        // The "delete" string picks the action on the use case's contest call; unlike loadFeed,
        // nothing is put first, so this chain emits no Loading state of its own.
        val apiSingle = contestOptionsUseCase.contest(body, "delete")
        apiSingle.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContestOptionsDeleteCallback(this, 1))
            .addTo(disposables)
    }

    /**
     * Each branch runs on the main thread, since it uses setValue; Success writes its data to
     * feedLikes.
     */
    fun handleState(state: ContestOptionsStateHolder.State) {
        when (state) {
            is ContestOptionsStateHolder.State.Loading -> {
                loading.value = true
            }
            is ContestOptionsStateHolder.State.Success -> {
                loading.value = false
                feedLikes.value = state.data
            }
            is ContestOptionsStateHolder.State.Error -> {
                val err = Error()
                // An HttpException gives its status as the code, so 404 becomes "404", plus its
                // message(); any other Exception gets an empty code and its own message. A
                // Throwable that is not an Exception matches neither branch and leaves err as
                // Error() built it.
                when (state.throwable) {
                    is HttpException -> {
                        err.code = state.throwable.code().toString()
                        err.message = state.throwable.message()
                    }
                    is Exception -> {
                        err.code = ""
                        err.message = state.throwable.message
                    }
                }
                // The flag is cleared on errors too, so a failed request does not leave loading
                // true.
                loading.value = false
                error.value = err

            }

        }
    }

    override fun onCleared() {
        disposables.clear()

    }

}
