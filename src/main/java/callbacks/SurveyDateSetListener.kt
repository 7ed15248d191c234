/*
 * Fills in a date-type survey answer from the platform date picker.
 */
package callbacks

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.torritra.models.survey.AnswerDetails
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import java.util.Locale

/**
 * The date picked for a date question: shown as yyyy-MM-dd on the survey screen, kept as the
 * question's answer, and the question flagged for saving.
 */
class SurveyDateSetListener(
    private val activity: SurveyQuestionActivity,
    private val question: SurveyQuestionsListItem,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are 0-based, hence month + 1. Locale.US keeps the digits ASCII, and
        // %04d pads the year; for example, year 7, month 0, day 5 gives "0007-01-05".
        val date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
        activity.binding.tvSelectedDate.text = date
        // answerDetails is created on first use, so the next line always has an object to write
        // the answer into.
        if (question.answerDetails == null) question.answerDetails = AnswerDetails()
        question.answerDetails?.answer = date
        // The label and the answer are set before the question is flagged.
        question.isSaveSurvey = true
    }
}
