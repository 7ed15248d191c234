package com.torritra.viewmodels.feed

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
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
import io.reactivex.internal.operators.observable.i_2
import io.reactivex.internal.operators.observable.k_2
import qf.FeedUseCase

/**
 * Each request posts to its own response LiveData but shares loading and error with every other
 * request.
 */
class FeedViewModel(private val useCase: FeedUseCase) : ViewModel() {
    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val feedResponse = MutableLiveData<CommonResponse<FeedResponse>>()
    val feedItemResponse = MutableLiveData<CommonResponse<FeedItem>>()
    val likeResponse = MutableLiveData<CommonResponse<FeedLikeResponse>>()
    val unlikeResponse = MutableLiveData<CommonResponse<FeedLikeResponse>>()
    val userResponse = MutableLiveData<CommonArrayResponse<UserResponseVo>>()
    val commentResponse = MutableLiveData<CommonResponse<CommentResponse>>()
    val commentItemResponse = MutableLiveData<CommonResponse<CommentsItem>>()
    val contestCommentResponse = MutableLiveData<CommonResponse<ContestCommentResponse>>()
    val contestReplyResponse = MutableLiveData<CommonResponse<ContestCommentResponse>>()
    val likesResponse = MutableLiveData<CommonResponse<LikesResponse>>()
    val voteResponse = MutableLiveData<CommonResponse<VoteResponse>>()
    val deleteCommentResponse = MutableLiveData<CommonResponse<CommentsItem>>()
    val error = MutableLiveData<Error>()
    val feedsItemsList = MutableLiveData<List<FeedsItem>>()

    val tagsResponse = MutableLiveData<CommonArrayResponse<String>>()
    val interestsResponse = MutableLiveData<CommonResponse<InterestsResponse>>()
    val postResponse = MutableLiveData<CommonResponse<FeedsItem>>()

    /**
     * Result mapping is left to handleResult, with isReply set to false for this stream.
     */
    fun loadFeed(request: Request<FeedRequest>) {
        // Each stream emits Loading first, then Success or Failure
        k_2<FeedUseCase.Result>(i_2(useCase.repository.getFeed(request).c()) {
            FeedUseCase.Result.Success(it)
        }) { FeedUseCase.Result.Failure(it) }
            .e(FeedUseCase.Result.Loading)
            .h(Schedulers.io())
            .c(AndroidSchedulers.mainThread())
            .f { handleResult(it, false) }
            .addTo(disposables)
    }

    /**
     * Success goes to likesResponse. Failures are mapped the same way as in the other loaders.
     */
    fun loadPostLikes(request: Request<*>) {
        k_2<FeedUseCase.PostLikesResult>(i_2(useCase.repository.getPostLikes(request).c()) {
            FeedUseCase.PostLikesResult.Success(it)
        }) { FeedUseCase.PostLikesResult.Failure(it) }
            .e(FeedUseCase.PostLikesResult.Loading)
            .h(Schedulers.io())
            .c(AndroidSchedulers.mainThread())
            .f { result ->
                when (result) {
                    is FeedUseCase.PostLikesResult.Loading -> loading.postValue(true)
                    is FeedUseCase.PostLikesResult.Success -> likesResponse.postValue(result.data)
                    is FeedUseCase.PostLikesResult.Failure -> {
                        // HttpException is an Exception, so it must be tested first to keep its
                        // status code.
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
     * Success goes to contestCommentResponse, which handleResult also writes when isReply is
     * false.
     */
    fun loadContestComments(request: Request<*>) {
        k_2<FeedUseCase.ContestCommentsResult>(i_2(useCase.repository.getContestComments(request).c()) {
            FeedUseCase.ContestCommentsResult.Success(it)
        }) { FeedUseCase.ContestCommentsResult.Failure(it) }
            .e(FeedUseCase.ContestCommentsResult.Loading)
            .h(Schedulers.io())
            .c(AndroidSchedulers.mainThread())
            .f { result ->
                when (result) {
                    is FeedUseCase.ContestCommentsResult.Loading -> loading.postValue(true)
                    is FeedUseCase.ContestCommentsResult.Success -> contestCommentResponse.postValue(result.data)
                    is FeedUseCase.ContestCommentsResult.Failure -> {
                        // The status code is sent as text, for example 500 becomes "500". An empty
                        // code means there was no HTTP status.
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
     * Success goes to commentResponse.
     */
    fun loadComments(request: Request<*>) {
        k_2<FeedUseCase.CommentsResult>(i_2(useCase.repository.getComments(request).c()) {
            FeedUseCase.CommentsResult.Success(it)
        }) { FeedUseCase.CommentsResult.Failure(it) }
            .e(FeedUseCase.CommentsResult.Loading)
            .h(Schedulers.io())
            .c(AndroidSchedulers.mainThread())
            .f { result ->
                when (result) {
                    is FeedUseCase.CommentsResult.Loading -> loading.postValue(true)
                    is FeedUseCase.CommentsResult.Success -> commentResponse.postValue(result.data)
                    is FeedUseCase.CommentsResult.Failure -> {
                        // A Throwable that is not an Exception leaves this Error as constructed.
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
     * Success goes to likeResponse. unlikeResponse is not written here.
     */
    fun likeFeed(request: Request<*>) {
        k_2<FeedUseCase.LikeFeedResult>(i_2(useCase.repository.likeFeed(request).c()) {
            FeedUseCase.LikeFeedResult.Success(it)
        }) { FeedUseCase.LikeFeedResult.Failure(it) }
            .e(FeedUseCase.LikeFeedResult.Loading)
            .h(Schedulers.io())
            .c(AndroidSchedulers.mainThread())
            .f { result ->
                when (result) {
                    is FeedUseCase.LikeFeedResult.Loading -> loading.postValue(true)
                    is FeedUseCase.LikeFeedResult.Success -> likeResponse.postValue(result.data)
                    is FeedUseCase.LikeFeedResult.Failure -> {
                        // Uses the same error mapping as the other loaders.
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
     * Success goes to postResponse.
     */
    fun createPost(request: Request<FeedRequest>) {
        k_2<FeedUseCase.CreatePostResult>(i_2(useCase.repository.createPost(request).c()) {
            FeedUseCase.CreatePostResult.Success(it)
        }) { FeedUseCase.CreatePostResult.Failure(it) }
            .e(FeedUseCase.CreatePostResult.Loading)
            .h(Schedulers.io())
            .c(AndroidSchedulers.mainThread())
            .f { result ->
                when (result) {
                    is FeedUseCase.CreatePostResult.Loading -> loading.postValue(true)
                    is FeedUseCase.CreatePostResult.Success -> postResponse.postValue(result.data)
                    is FeedUseCase.CreatePostResult.Failure -> {
                        // Uses the same error mapping as the other loaders: the HTTP status as
                        // text, or an empty code.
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
     * isReply picks the target on success: true posts to contestReplyResponse, false to
     * contestCommentResponse. Loading and Failure are handled the same either way.
     */
    fun handleResult(result: FeedUseCase.Result, isReply: Boolean) {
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
                // This when has no else branch. A Throwable that is neither HttpException nor
                // Exception posts an Error with its fields untouched. The HttpException branch
                // must stay above the Exception branch.
                when (result.error) {
                    is HttpException -> {
                        // The code is the HTTP status as text, for example 401 becomes "401".
                        error.code = result.error.code().toString()
                        error.message = result.error.message()
                    }
                    is Exception -> {
                        error.code = ""
                        error.message = result.error.message
                    }
                }
                // Posting from a background thread is allowed. Only the latest posted value
                // reaches observers if several arrive before the main thread runs.
                this.error.postValue(error)
            }
        }
    }

    override fun onCleared() {
    }
}
