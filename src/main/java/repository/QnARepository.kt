/*
 * Wraps QnAService for Q&A, keeping questions in the BoothDao under BoothDao.QNA_QUESTIONS.
 * fetchQuestions does not write that slot, and beforeRemoteFetch empties it. submitAnswer sends a
 * JSON body that it builds itself, not the typed request it receives.
 */
package repository

import api.QnAService
import com.google.gson.JsonObject
import com.torritra.database.BoothDao
import com.torritra.database.KeptAnswer
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.GetQnAQuestionsResponse
import com.torritra.models.dorteRex.QnARequest
import com.torritra.models.dorteRex.SubmitQnAAnswerResponse
import com.torritra.models.feeds.CommentResponse
import io.reactivex.Maybe
import io.reactivex.Single

/** The Q&A questions (the last page kept for offline use), their answers, and answering one. */
class QnARepository(val apiService: QnAService, dao: BoothDao) {
    /**
     * The key comes from BoothDao.QNA_QUESTIONS rather than a string written here.
     */
    private val kept = KeptAnswer(dao, BoothDao.QNA_QUESTIONS, GetQnAQuestionsResponse::class.java)

    /** Drops the kept questions before a fresh page is fetched. */
    fun beforeRemoteFetch() = kept.clear()

    fun fetchQuestions(request: Request<QnARequest>): Single<CommonResponse<GetQnAQuestionsResponse>> =
        apiService.getQuestions(request)

    fun getCachedQuestions(): Maybe<GetQnAQuestionsResponse> = kept.load()

    fun fetchAnswers(request: Request<*>): Single<CommonResponse<CommentResponse>> = apiService.getAnswers(request)

    /** Answers question id with the request's action and answer. */
    fun submitAnswer(request: Request<QnARequest>, id: Int): Single<CommonResponse<SubmitQnAAnswerResponse>> {
        // A null payload or data leaves both action and answer null.
        val data = request.payload?.data
        // Gson's addProperty stores a null value as a JSON null, so all three keys are always
        // present in the body.
        val body = JsonObject().apply {
            // The id argument, not any field of the request, names the question.
            addProperty("questionId", id)
            addProperty("action", data?.action)
            addProperty("answer", data?.answer)
        }
        // Wraps the body in a new Request and Payload; nothing else from the original request is
        // sent.
        return apiService.submitAnswer(Request(Payload(body)))
    }
}
