/*
 * Two parallel sealed hierarchies share one shape: Loading, Loaded, Cached and Failed. A screen
 * can therefore track the question list and one question's answers independently with the same
 * branching.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GetQnAQuestionsResponse
import com.torritra.models.feeds.CommentResponse
import com.torritra.database.BoothDao
import repository.QnARepository

/**
 * The Q&A questions and the answers of a question: the repository, the DAO that keeps the
 * questions, and the states of the
 * questions' answer (Result) and of the answers' answer (AnswerResult).
 */
class GetQnAQuestionsUseCase(val repository: QnARepository, @JvmField val dao: BoothDao) {

    sealed class Result {
        object Loading : Result()
        /**
         * Loaded wraps the full CommonResponse rather than its unwrapped content, while Cached
         * holds only the bare, nullable content.
         */
        class Loaded(@JvmField val response: CommonResponse<GetQnAQuestionsResponse>) : Result()
        /** The kept questions, read offline. */
        class Cached(@JvmField val data: GetQnAQuestionsResponse?) : Result()
        class Failed(@JvmField val throwable: Throwable) : Result()
    }

    /**
     * AnswerResult wraps comment answers (CommentResponse), so it is a separate hierarchy rather
     * than reusing Result.
     */
    sealed class AnswerResult {
        object Loading : AnswerResult()
        class Loaded(@JvmField val response: CommonResponse<CommentResponse>) : AnswerResult()
        /** The kept answers, read offline. */
        class Cached(@JvmField val data: CommentResponse?) : AnswerResult()
        /**
         * Only thrown errors land here; an answer that arrived is always Loaded.
         */
        class Failed(@JvmField val throwable: Throwable) : AnswerResult()
    }
}
