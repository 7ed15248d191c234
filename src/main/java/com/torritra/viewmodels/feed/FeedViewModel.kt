/*
 * Turns FeedUseCase repository calls into RxJava subscriptions for the feed screens, running each
 * request on the io scheduler, observing on the main thread and publishing the outcome into one of
 * the public MutableLiveData fields. Two patterns exist: the wrapped pipelines convert the call
 * into an Observable of Loading, then Success or Failure, and drive loading, while the plain
 * subscriptions assign value directly and map failures through repository.ErrorResponses.toError
 * without touching loading. loadFeed and commentOnFeed both route their results through
 * handleResult. Every subscription joins disposables, which onCleared clears.
 */
package com.torritra.viewmodels.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.addTo
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestCommentResponse
import com.torritra.models.error.Error
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.FeedItem
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedResponse
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.InterestsResponse
import com.torritra.models.feeds.LikesResponse
import com.torritra.models.feeds.UserResponseVo
import com.torritra.models.feeds.VoteResponse
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import usecase.FeedUseCase

/**
 * Depends only on the injected FeedUseCase, reaching its repository for every request made below.
 */
class FeedViewModel(private val useCase: FeedUseCase) : ViewModel() {
    /**
     * Owns every subscription started in this class; the compositeDisposable getter returns this
     * same instance, so anything added through it is also cleared in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Posted true when a wrapped pipeline emits Loading and false when it finishes, either in
     * handleResult or in doOnTerminate; the plain subscriptions leave it unchanged.
     */
    val loading = MutableLiveData<Boolean>()
    val feedResponse = MutableLiveData<CommonResponse<FeedResponse>>()
    val feedItemResponse = MutableLiveData<CommonResponse<FeedItem>>()
    val likeResponse = MutableLiveData<CommonResponse<FeedLikeResponse>>()
    val unlikeResponse = MutableLiveData<CommonResponse<FeedLikeResponse>>()
    val userResponse = MutableLiveData<CommonArrayResponse<UserResponseVo>>()
    val commentResponse = MutableLiveData<CommonResponse<CommentResponse>>()
    val commentItemResponse = MutableLiveData<FeedUseCase.Result>()
    val contestCommentResponse = MutableLiveData<CommonResponse<ContestCommentResponse>>()
    val contestReplyResponse = MutableLiveData<CommonResponse<ContestCommentResponse>>()
    val likesResponse = MutableLiveData<CommonResponse<LikesResponse>>()
    val voteResponse = MutableLiveData<CommonResponse<VoteResponse>>()
    val deleteCommentResponse = MutableLiveData<CommonResponse<CommentsItem>>()
    val error = MutableLiveData<Error>()
    /**
     * loadFeedList fills this with the page's posts and never posts null there, because a missing
     * success, data or feeds falls back to an empty list.
     */
    val feedsItemsList = MutableLiveData<List<FeedsItem>>()

    val tagsResponse = MutableLiveData<CommonArrayResponse<String>>()
    val interestsResponse = MutableLiveData<CommonResponse<InterestsResponse>>()
    val postResponse = MutableLiveData<CommonResponse<FeedsItem>>()

    /**
     * Fetches the feed and hands each emission to handleResult with isReply false, so its Success
     * lands in contestCommentResponse rather than feedResponse, and loading is cleared there
     * instead of by doOnTerminate.
     */
    fun loadFeed(request: Request<FeedRequest>) {
        // Each stream emits Loading first, then Success or Failure
        useCase.repository.getFeed(request).toObservable().map<FeedUseCase.Result> {
            // startWith puts Loading before this Success, and onErrorReturn turns an error into
            // Failure, so the subscriber never receives onError and needs only the one callback.
            FeedUseCase.Result.Success(it)
        }.onErrorReturn { FeedUseCase.Result.Failure(it) }
            .startWith(FeedUseCase.Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleResult(it, false) }
            .addTo(disposables)
    }

    /**
     * Same Loading, Success, Failure pattern as loadFeed but handled inline: Success goes to
     * likesResponse, and doOnTerminate resets loading once the stream completes, which it does
     * normally because onErrorReturn has already absorbed the error.
     */
    fun loadPostLikes(request: Request<*>) {
        useCase.repository.getPostLikes(request).toObservable().map<FeedUseCase.PostLikesResult> {
            FeedUseCase.PostLikesResult.Success(it)
        }.onErrorReturn { FeedUseCase.PostLikesResult.Failure(it) }
            .startWith(FeedUseCase.PostLikesResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { loading.postValue(false) }
            .subscribe { result ->
                when (result) {
                    is FeedUseCase.PostLikesResult.Loading -> loading.postValue(true)
                    is FeedUseCase.PostLikesResult.Success -> likesResponse.postValue(result.data)
                    is FeedUseCase.PostLikesResult.Failure -> {
                        // Builds the Error: an HttpException gives the HTTP status as text and its
                        // reason phrase, e.g. a 404 reply gives code "404"; any other Exception
                        // gives an empty code and its message; a Throwable that is not an
                        // Exception leaves the Error as constructed.
                        val error = Error()
                        val throwable = result.error
                        if (throwable is HttpException) {
                            error.code = throwable.code().toString()
                            error.message = throwable.message()
                        } else if (throwable is Exception) {
                            error.code = ""
                            error.message = throwable.message
                        }
                        this.error.postValue(error)
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Contest comments follow the loadPostLikes pattern; Success goes to contestCommentResponse,
     * the same field handleResult fills for loadFeed and commentOnFeed, so that field can be
     * written by any of these three calls.
     */
    fun loadContestComments(request: Request<*>) {
        useCase.repository.getContestComments(request).toObservable().map<FeedUseCase.ContestCommentsResult> {
            FeedUseCase.ContestCommentsResult.Success(it)
        }.onErrorReturn { FeedUseCase.ContestCommentsResult.Failure(it) }
            .startWith(FeedUseCase.ContestCommentsResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { loading.postValue(false) }
            .subscribe { result ->
                when (result) {
                    is FeedUseCase.ContestCommentsResult.Loading -> loading.postValue(true)
                    is FeedUseCase.ContestCommentsResult.Success -> contestCommentResponse.postValue(result.data)
                    is FeedUseCase.ContestCommentsResult.Failure -> {
                        val error = Error()
                        val throwable = result.error
                        if (throwable is HttpException) {
                            error.code = throwable.code().toString()
                            error.message = throwable.message()
                        } else if (throwable is Exception) {
                            error.code = ""
                            error.message = throwable.message
                        }
                        this.error.postValue(error)
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Comments of a feed post follow the same pattern, with Success going to commentResponse and
     * failures built into an Error exactly as in loadPostLikes.
     */
    fun loadComments(request: Request<*>) {
        useCase.repository.getComments(request).toObservable().map<FeedUseCase.CommentsResult> {
            FeedUseCase.CommentsResult.Success(it)
        }.onErrorReturn { FeedUseCase.CommentsResult.Failure(it) }
            .startWith(FeedUseCase.CommentsResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { loading.postValue(false) }
            .subscribe { result ->
                when (result) {
                    is FeedUseCase.CommentsResult.Loading -> loading.postValue(true)
                    is FeedUseCase.CommentsResult.Success -> commentResponse.postValue(result.data)
                    is FeedUseCase.CommentsResult.Failure -> {
                        val error = Error()
                        val throwable = result.error
                        if (throwable is HttpException) {
                            error.code = throwable.code().toString()
                            error.message = throwable.message()
                        } else if (throwable is Exception) {
                            error.code = ""
                            error.message = throwable.message
                        }
                        this.error.postValue(error)
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Liking follows the same pattern; the server's answer goes to likeResponse and loading is
     * reset by doOnTerminate.
     */
    fun likeFeed(request: Request<*>) {
        useCase.repository.likeFeed(request).toObservable().map<FeedUseCase.LikeFeedResult> {
            FeedUseCase.LikeFeedResult.Success(it)
        }.onErrorReturn { FeedUseCase.LikeFeedResult.Failure(it) }
            .startWith(FeedUseCase.LikeFeedResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { loading.postValue(false) }
            .subscribe { result ->
                when (result) {
                    is FeedUseCase.LikeFeedResult.Loading -> loading.postValue(true)
                    is FeedUseCase.LikeFeedResult.Success -> likeResponse.postValue(result.data)
                    is FeedUseCase.LikeFeedResult.Failure -> {
                        val error = Error()
                        val throwable = result.error
                        if (throwable is HttpException) {
                            error.code = throwable.code().toString()
                            error.message = throwable.message()
                        } else if (throwable is Exception) {
                            error.code = ""
                            error.message = throwable.message
                        }
                        this.error.postValue(error)
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Creating a post follows the same pattern, with the answer for the created post going to
     * postResponse.
     */
    fun createPost(request: Request<FeedRequest>) {
        useCase.repository.createPost(request).toObservable().map<FeedUseCase.CreatePostResult> {
            FeedUseCase.CreatePostResult.Success(it)
        }.onErrorReturn { FeedUseCase.CreatePostResult.Failure(it) }
            .startWith(FeedUseCase.CreatePostResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { loading.postValue(false) }
            .subscribe { result ->
                when (result) {
                    is FeedUseCase.CreatePostResult.Loading -> loading.postValue(true)
                    is FeedUseCase.CreatePostResult.Success -> postResponse.postValue(result.data)
                    is FeedUseCase.CreatePostResult.Failure -> {
                        val error = Error()
                        val throwable = result.error
                        if (throwable is HttpException) {
                            error.code = throwable.code().toString()
                            error.message = throwable.message()
                        } else if (throwable is Exception) {
                            error.code = ""
                            error.message = throwable.message
                        }
                        this.error.postValue(error)
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Shared result handler: every non-Loading result first clears loading, so its callers need no
     * doOnTerminate; isReply chooses contestReplyResponse over contestCommentResponse, and both
     * callers in this class pass false.
     */
    fun handleResult(result: FeedUseCase.Result, isReply: Boolean) {
        if (result !is FeedUseCase.Result.Loading) loading.postValue(false)
        when (result) {
            is FeedUseCase.Result.Loading -> loading.postValue(true)
            is FeedUseCase.Result.Success -> {
                if (isReply) {
                    contestReplyResponse.postValue(result.data)
                } else {
                    contestCommentResponse.postValue(result.data)
                }
            }
            is FeedUseCase.Result.Failure -> {
                val error = Error()
                // This when over the Throwable mirrors the if/else chains above: HTTP errors keep
                // status and reason, other Exceptions get an empty code and their message, and
                // anything else leaves the Error untouched before it is posted.
                when (result.error) {
                    is HttpException -> {
                        error.code = result.error.code().toString()
                        error.message = result.error.message()
                    }
                    is Exception -> {
                        error.code = ""
                        error.message = result.error.message
                    }
                }
                this.error.postValue(error)
            }
        }
    }

    /**
     * Disposing all subscriptions before super.onCleared stops late results from posting into the
     * LiveData of a cleared ViewModel.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** Deletes the user's own comment (FeedRequest feedId, commentId): the answer goes to deleteCommentResponse, a failure to error. */
    fun deleteComment(request: Request<FeedRequest>) {
        // No Loading step here: the call is subscribed directly, and assigning value, which
        // LiveData requires on the main thread, works because observeOn delivers both callbacks
        // there.
        useCase.repository.deleteComment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ deleteCommentResponse.value = it }, { error.value = repository.ErrorResponses.toError(it) })
            .addTo(disposables)
    }

    /** The use case and the subscriptions, under the names the comment sender uses. */
    val feedUseCase: FeedUseCase
        get() = useCase

    /**
     * Returns the same CompositeDisposable as disposables, so work added through it is disposed by
     * onCleared too.
     */
    val compositeDisposable: CompositeDisposable
        get() = disposables

    /** The answers to marking a post "interested" (the feed's interest button). */
    val interestedResponse: MutableLiveData<CommonResponse<InterestsResponse>>
        get() = interestsResponse

    /** Marks the user interested in a post (FeedRequest feedId): the answer goes to interestedResponse, a failure to error. */
    fun postFeedInterest(request: Request<FeedRequest>) {
        // Writes interestsResponse, which interestedResponse also returns, so observers of either
        // name see the same value.
        useCase.repository.markInterested(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ interestsResponse.value = it }, { error.value = repository.ErrorResponses.toError(it) })
            .addTo(disposables)
    }

    /**
     * Posts a comment (FeedRequest.feedId, feedComment) on a feed post or contest entry; the
     * thread it answers goes to contestCommentResponse through handleResult.
     */
    fun commentOnFeed(request: Request<FeedRequest>) {
        // Uses the same pipeline as loadFeed, so a failed comment is reported on error and loading
        // is reset inside handleResult.
        useCase.repository.commentOnFeed(request).toObservable().map<FeedUseCase.Result> {
            FeedUseCase.Result.Success(it)
        }.onErrorReturn { FeedUseCase.Result.Failure(it) }
            .startWith(FeedUseCase.Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleResult(it, false) }
            .addTo(disposables)
    }

    /** A page of the feed's posts (FeedRequest page, search, feedType): the answer goes to feedResponse and its posts to feedsItemsList, a failure to error. */
    fun loadFeedList(request: Request<FeedRequest>) {
        // One subscription fills two fields: the whole answer and the post list taken out of it.
        useCase.repository.getFeedList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                feedResponse.value = it
                // Falls back to an empty list when success, data or feeds is null, so this method
                // never posts null to feedsItemsList; e.g. an answer whose success is null yields
                // emptyList().
                feedsItemsList.value = it.success?.data?.feeds ?: emptyList()
            }, { error.value = repository.ErrorResponses.toError(it) })
            .addTo(disposables)
    }

    /** Who marked the post FeedRequest.feedId "interested": the answer goes to userResponse, a failure to error. */
    fun loadInterestedUsers(request: Request<FeedRequest>) {
        // The answer goes to userResponse; like the other plain subscriptions, loading is left
        // alone.
        useCase.repository.getInterestedUsers(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userResponse.value = it }, { error.value = repository.ErrorResponses.toError(it) })
            .addTo(disposables)
    }

    /** The answer to a report of a post (reportPost). */
    val reportResponse = MutableLiveData<CommonResponse<Any>>()

    /** The reasons a post can be reported for: the answer goes to tagsResponse, a failure to error. */
    fun loadReportReasons() {
        // loadReportReasons has no input, so it sends a Request around a Payload built with its
        // default arguments.
        useCase.repository.getReportReasons(Request(com.torritra.models.common.Payload<Any>()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tagsResponse.value = it }, { error.value = repository.ErrorResponses.toError(it) })
            .addTo(disposables)
    }

    /** Reports a post (FeedRequest feedId, reason): the answer, or the failure as an error answer, goes to reportResponse. */
    fun reportPost(request: Request<FeedRequest>) {
        // Failures are wrapped as CommonResponse(error = ...) and posted to reportResponse, not to
        // error, so one observer sees both outcomes.
        useCase.repository.reportPost(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reportResponse.value = it }, { reportResponse.value = CommonResponse(error = repository.ErrorResponses.toError(it)) })
            .addTo(disposables)
    }

    /** Votes in a feed poll (FeedRequest feedId, optionId): the answer, or the failure as an error answer, goes to voteResponse. */
    fun votePoll(request: Request<FeedRequest>) {
        // Same as reportPost: voteResponse carries both the answer and a failure, leaving error
        // untouched.
        useCase.repository.votePoll(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ voteResponse.value = it }, { voteResponse.value = CommonResponse(error = repository.ErrorResponses.toError(it)) })
            .addTo(disposables)
    }
}
