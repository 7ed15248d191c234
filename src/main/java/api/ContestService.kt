package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestDetailResponse
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.ContestResponse
import com.torritra.models.contest.CreateResponseContest
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.contest.ResponseContestResponse
import com.torritra.models.contest.SyviDexLikesResponse
import com.torritra.models.feeds.FeedRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The contest calls: the list and a contest's detail, its responses and result, the likes of an
 * entry, posting an entry or a response, and an action (delete) on the caller's own entry.
 */
interface ContestService {

    /** A page of the event's contests (page, limit), filtered by contestType and status. */
    @POST("contests")
    fun list(@Body request: Request<ContestRequest>): Single<CommonResponse<ContestResponse>>

    /** One contest (contestId, or the feedId of the contest or of one of its entries). */
    @POST("contests/detail")
    fun detail(@Body request: Request<ContestRequest>): Single<CommonResponse<ContestDetailResponse>>

    /** A page of the responses and entries of a contest (contestId or feedId), newest first. */
    @POST("contests/responses")
    fun responses(@Body request: Request<ContestRequest>): Single<CommonResponse<ResponseContestResponse>>

    /** The same, ranked by likes: the contest's result. */
    @POST("contests/result")
    fun result(@Body request: Request<ContestRequest>): Single<CommonResponse<ResponseContestResponse>>

    /** The users who liked a contest entry (FeedRequest.feedId). */
    @POST("contests/likes")
    fun feed(@Body request: Request<FeedRequest>): Single<CommonResponse<SyviDexLikesResponse>>

    /** An action on the caller's own entry or response (feedId), e.g. "delete". */
    @POST("contests/{action}")
    fun action(@Path("action") action: String, @Body request: Request<ContestRequest>): Single<CommonResponse<Any>>

    /** Posts an entry to an entry or quiz contest: its text (info), type and media. */
    @POST("contests/entry")
    fun postEntry(@Body request: Request<ContestRequest>): Single<CommonResponse<ResponseContestItem>>

    /** Posts a response (comment) to a response contest's feed (feedId). */
    @POST("contests/response")
    fun postResponse(@Body request: Request<ResponseContestItem>): Single<CommonResponse<CreateResponseContest>>

    /** A quiz contest's questions, and the user's score once answered. */
    @POST("contests/quiz")
    fun quiz(@Body request: Request<ContestRequest>): Single<CommonResponse<com.torritra.models.contest.QuizContestResponse>>

    /** The user's answers to a quiz contest. */
    @POST("contests/quiz/submit")
    fun submitQuiz(@Body request: Request<com.torritra.models.contest.QuizAnswerRequest>): Single<CommonResponse<com.torritra.models.contest.QuizContestResponse>>
}
