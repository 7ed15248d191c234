/*
 * Declares the Q&A calls as Retrofit POSTs that each return an Rx Single of CommonResponse. Asking
 * and upvoting send the typed QnARequest payload. getAnswers takes any object and submitAnswer
 * takes a raw Gson JsonObject, so those two bodies are serialised exactly as the caller built
 * them, with no model to check their fields.
 */
package api

import com.google.gson.JsonObject
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.GetQnAQuestionsResponse
import com.torritra.models.dorteRex.GetQnAVoteListResponse
import com.torritra.models.dorteRex.QnARequest
import com.torritra.models.dorteRex.SubmitQnAAnswerResponse
import com.torritra.models.feeds.CommentResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Q&A calls of a session, room or booth: the questions, the answers of a question, and
 * answering one (its questionId next to the action and answer).
 */
interface QnAService {

    @POST("qna/questions")
    fun getQuestions(@Body request: Request<QnARequest>): Single<CommonResponse<GetQnAQuestionsResponse>>

    /** The request is any Request the caller built (its payload names the question). */
    @POST("qna/answers")
    fun getAnswers(@Body request: Any): Single<CommonResponse<CommentResponse>>

    /** Asks the request's question in its session or room. */
    @POST("qna/ask")
    fun askQuestion(@Body request: Request<QnARequest>): Single<CommonResponse<Any>>

    /** Upvotes the request's questionId (again: takes the upvote back). */
    @POST("qna/upvote")
    fun upvote(@Body request: Request<QnARequest>): Single<CommonResponse<GetQnAVoteListResponse>>

    /**
     * A JsonObject body lets the caller put questionId beside the action and answer without a
     * typed request model.
     */
    @POST("qna/answer")
    fun submitAnswer(@Body request: Request<JsonObject>): Single<CommonResponse<SubmitQnAAnswerResponse>>
}
