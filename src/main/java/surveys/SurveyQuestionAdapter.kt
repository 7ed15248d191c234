package surveys

import androidx.fragment.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.models.survey.AnswerDetails
import com.torritra.models.survey.SurveyQuestionsListItem

/**
 * The survey's visible questions ([questionModels], one at a time as the screen moves on): each
 * row shows its question number counted from [startIndex] and an answer field that keeps the
 * text in the question's answer details as it is typed and flags the question for saving.
 */
class SurveyQuestionAdapter(
    val questionModels: ArrayList<SurveyQuestionsListItem>,
    val activity: FragmentActivity,
    val startIndex: Int,
    val surveyId: String?,
    val surveyMode: String?,
) : RecyclerView.Adapter<SurveyQuestionAdapter.QuestionViewHolder>() {

    class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvQuestion = view.findViewById<TextView>(R.id.tvQuestion)!!
        val etAnswer = view.findViewById<EditText>(R.id.etAnswer)!!
        /** The question the row shows, whose answer the typed text becomes. */
        var question: SurveyQuestionsListItem? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        QuestionViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_survey_question, parent, false)).also { holder ->
            holder.etAnswer.doAfterTextChanged { text ->
                val question = holder.question ?: return@doAfterTextChanged
                if (question.answerDetails == null) question.answerDetails = AnswerDetails()
                question.answerDetails?.answer = text.toString()
                question.isSaveSurvey = true
            }
        }

    override fun getItemCount(): Int = questionModels.size

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questionModels[position]
        // The screen shows one question at a time: its number is the screen's current one.
        val number = (activity as? com.torritra.ui.activity.survey.SurveyQuestionActivity)?.currentIndex ?: (startIndex + position)
        holder.tvQuestion.text = "$number. ${question.question ?: ""}"
        holder.question = null
        holder.etAnswer.setText(question.answerDetails?.answer?.toString() ?: "")
        holder.question = question
    }
}
