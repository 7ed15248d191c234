/*
 * Forwards each feed request to FeedService and returns the service's answer unchanged. The
 * methods that take Request<*> cast it to Request<FeedRequest>. That cast is unchecked, which is
 * why the class suppresses the warning, and because it is erased at run time the request passes
 * through as it came.
 */
package repository

import api.FeedService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestCommentResponse
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.LikesResponse
import io.reactivex.Single

/**
 * The feed's calls through the API's FeedService. The screens build every request of these calls
 * with a FeedRequest, also where they pass it on untyped.
 */
@Suppress("UNCHECKED_CAST")
class FeedRepository(val api: FeedService) {

    /**
     * Answers with ContestCommentResponse, the same type as getContestComments and commentOnFeed.
     */
    fun getFeed(request: Request<FeedRequest>): Single<CommonResponse<ContestCommentResponse>> = api.getFeed(request)

    /**
     * Accepts any Request, so callers holding an untyped one need no cast of their own.
     */
    fun getPostLikes(request: Request<*>): Single<CommonResponse<LikesResponse>> =
        api.getPostLikes(request as Request<FeedRequest>)

    fun getContestComments(request: Request<*>): Single<CommonResponse<ContestCommentResponse>> =
        api.getContestComments(request as Request<FeedRequest>)

    fun getComments(request: Request<*>): Single<CommonResponse<CommentResponse>> =
        api.getComments(request as Request<FeedRequest>)

    fun likeFeed(request: Request<*>): Single<CommonResponse<FeedLikeResponse>> =
        api.likeFeed(request as Request<FeedRequest>)

    /**
     * The answer's data is the created post, as a FeedsItem.
     */
    fun createPost(request: Request<FeedRequest>): Single<CommonResponse<FeedsItem>> = api.createPost(request)

    /**
     * The answer's data is a single CommentsItem.
     */
    fun deleteComment(request: Request<FeedRequest>): Single<CommonResponse<com.torritra.models.feeds.CommentsItem>> =
        api.deleteComment(request)

    fun commentOnFeed(request: Request<FeedRequest>): Single<CommonResponse<ContestCommentResponse>> =
        api.commentOnFeed(request)

    fun markInterested(request: Request<FeedRequest>): Single<CommonResponse<com.torritra.models.feeds.InterestsResponse>> =
        api.markInterested(request)

    /**
     * Pages of posts as FeedResponse, whereas getFeed above answers with ContestCommentResponse.
     */
    fun getFeedList(request: Request<FeedRequest>): Single<CommonResponse<com.torritra.models.feeds.FeedResponse>> =
        api.getFeedList(request)

    /**
     * No return type is declared, so it is whatever FeedService.getInterestedUsers returns.
     */
    fun getInterestedUsers(request: Request<FeedRequest>) = api.getInterestedUsers(request)

    /**
     * Takes Request<Any> rather than a FeedRequest, unlike the other calls here.
     */
    fun getReportReasons(request: Request<Any>) = api.getReportReasons(request)

    /**
     * The return type is inferred from FeedService.reportPost.
     */
    fun reportPost(request: Request<FeedRequest>) = api.reportPost(request)

    /**
     * The return type is inferred from FeedService.votePoll.
     */
    fun votePoll(request: Request<FeedRequest>) = api.votePoll(request)
}
