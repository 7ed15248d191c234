package api

import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.survey.GeneralSurveyListItem
import com.torritra.models.survey.SurveyQuestionResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The event's surveys, their questions, and the logged-in user's answers.
 */
interface SurveyService {

    /** One page (page, limit) of the event's general surveys. */
    @POST("surveys")
    fun getSurveys(@Body request: Request<Any>): Single<CommonArrayResponse<GeneralSurveyListItem>>

    /** The questions of a survey (surveyId), each with the user's answer so far. */
    @POST("survey/questions")
    fun getSurveyQuestions(@Body request: Request<Any>): Single<CommonResponse<SurveyQuestionResponse>>

    /** Keeps the user's answer (surveyId, questionId, answer) to a question. */
    @POST("survey/answer")
    fun saveSurveyAnswer(@Body request: Request<Any>): Single<CommonResponse<Any>>
}
