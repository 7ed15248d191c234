/*
 * Pairs the feed's repository with one sealed state family per feed call: threads, post likes,
 * contest comments, comments, feed likes and post creation. Every family has the same three
 * shapes: a singleton Loading, Success carrying the CommonResponse, and Failure carrying the
 * throwable. A view model can therefore match each family exhaustively with when.
 */
package usecase

import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.ContestCommentResponse
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.LikesResponse
import repository.FeedRepository

/**
 * The feed's use case: its repository, and the states of each of its calls as the feed's view
 * model receives them: Loading first, then Success with the answer or Failure with the cause.
 */
class FeedUseCase(val repository: FeedRepository) {

    /** The states of a thread (comments, or the replies to a comment). */
    sealed class Result {
        /**
         * A singleton, so every Loading is the same instance and can be compared with ==.
         */
        object Loading : Result()
        data class Success(val data: CommonResponse<ContestCommentResponse>) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    /**
     * The same three shapes, with the answer typed as LikesResponse.
     */
    sealed class PostLikesResult {
        object Loading : PostLikesResult()
        data class Success(val data: CommonResponse<LikesResponse>) : PostLikesResult()
        data class Failure(val error: Throwable) : PostLikesResult()
    }

    /**
     * It has the same payload type as Result, ContestCommentResponse, but it is a separate type,
     * so a when over one family never matches the other's states.
     */
    sealed class ContestCommentsResult {
        object Loading : ContestCommentsResult()
        data class Success(val data: CommonResponse<ContestCommentResponse>) : ContestCommentsResult()
        data class Failure(val error: Throwable) : ContestCommentsResult()
    }

    /**
     * Carries CommentResponse, unlike the two contest comment families above.
     */
    sealed class CommentsResult {
        object Loading : CommentsResult()
        data class Success(val data: CommonResponse<CommentResponse>) : CommentsResult()
        data class Failure(val error: Throwable) : CommentsResult()
    }

    /**
     * Success carries a FeedLikeResponse inside its CommonResponse.
     */
    sealed class LikeFeedResult {
        object Loading : LikeFeedResult()
        data class Success(val data: CommonResponse<FeedLikeResponse>) : LikeFeedResult()
        data class Failure(val error: Throwable) : LikeFeedResult()
    }

    /**
     * Success carries the created FeedsItem inside its CommonResponse.
     */
    sealed class CreatePostResult {
        object Loading : CreatePostResult()
        data class Success(val data: CommonResponse<FeedsItem>) : CreatePostResult()
        data class Failure(val error: Throwable) : CreatePostResult()
    }

    /** The repository under the name the comment sender uses. */
    val feedRepository: FeedRepository
        get() = repository
}
