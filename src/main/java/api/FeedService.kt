package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestCommentResponse
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.LikesResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The event feed's calls: posting, liking, the likers of a post, and its comments (a thread of a
 * feed post or of a contest entry).
 */
interface FeedService {

    /** Creates a post with the text FeedRequest.feedComment; answers the new post. */
    @POST("feed/create")
    fun createPost(@Body request: Request<FeedRequest>): Single<CommonResponse<FeedsItem>>

    /** Likes the post FeedRequest.feedId. */
    @POST("feed/like")
    fun likeFeed(@Body request: Request<FeedRequest>): Single<CommonResponse<FeedLikeResponse>>

    /** The users who liked the post FeedRequest.feedId. */
    @POST("feed/likes")
    fun getPostLikes(@Body request: Request<FeedRequest>): Single<CommonResponse<LikesResponse>>

    /** The comments on the post FeedRequest.feedId. */
    @POST("feed/comments")
    fun getComments(@Body request: Request<FeedRequest>): Single<CommonResponse<CommentResponse>>

    /** The comments on the contest entry FeedRequest.feedId. */
    @POST("contests/comments")
    fun getContestComments(@Body request: Request<FeedRequest>): Single<CommonResponse<ContestCommentResponse>>

    /** The thread of FeedRequest.feedId: its comments, or the replies to FeedRequest.commentId. */
    @POST("feed/thread")
    fun getFeed(@Body request: Request<FeedRequest>): Single<CommonResponse<ContestCommentResponse>>

    /** Deletes the caller's own comment FeedRequest.commentId on the post FeedRequest.feedId; answers that comment. */
    @POST("feed/comment/delete")
    fun deleteComment(@Body request: Request<FeedRequest>): Single<CommonResponse<com.torritra.models.feeds.CommentsItem>>

    /** Posts FeedRequest.feedComment on the post feedId (a reply to commentId); answers the thread. */
    @POST("feed/comment")
    fun commentOnFeed(@Body request: Request<FeedRequest>): Single<CommonResponse<ContestCommentResponse>>

    /** Marks the caller interested in the post FeedRequest.feedId. */
    @POST("feed/interest")
    fun markInterested(@Body request: Request<FeedRequest>): Single<CommonResponse<com.torritra.models.feeds.InterestsResponse>>

    /** A page of the event's feed (FeedRequest page, limit, search, feedType), newest first. */
    @POST("feed/list")
    fun getFeedList(@Body request: Request<FeedRequest>): Single<CommonResponse<com.torritra.models.feeds.FeedResponse>>

    /** The preview (title, description, image) of the web address FeedRequest.url. */
    @POST("feed/link-preview")
    fun previewLink(@Body request: Request<FeedRequest>): Single<CommonResponse<com.torritra.models.feeds.PreviewLinkResponse>>

    /** Votes for FeedRequest.optionId in the poll FeedRequest.feedId. */
    @POST("feed/vote")
    fun votePoll(@Body request: Request<FeedRequest>): Single<CommonResponse<com.torritra.models.feeds.VoteResponse>>

    /** The reasons a post can be reported for. */
    @POST("feed/report/reasons")
    fun getReportReasons(@Body request: Request<Any>): Single<com.torritra.models.common.CommonArrayResponse<String>>

    /** Reports the post FeedRequest.feedId for FeedRequest.reason. */
    @POST("feed/report")
    fun reportPost(@Body request: Request<FeedRequest>): Single<CommonResponse<Any>>

    /** The users who marked the post FeedRequest.feedId "interested". */
    @POST("feed/interested")
    fun getInterestedUsers(@Body request: Request<FeedRequest>): Single<com.torritra.models.common.CommonArrayResponse<com.torritra.models.feeds.UserResponseVo>>
}
