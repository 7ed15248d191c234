/*
 * Applies a drop-down pick to its question's model and to its row, then redraws the whole survey
 * list so every row reflects the new selection.
 */
package survey

import bindings.ItemSurveyDropDownBinding
import bottomsheet.SurveyDropDownSheet
import com.torritra.models.survey.AnswerDetails
import com.torritra.models.survey.Option
import com.torritra.models.survey.SurveyQuestionsListItem

/**
 * A choice picked in the drop-down sheet of a survey question: marks that option alone as
 * selected, shows its text in the question's field, keeps it as the answer and flags the question
 * for saving.
 */
class DropDownOptionListener(
    private val binding: ItemSurveyDropDownBinding,
    private val adapter: surveys.SurveyQuestionAdapter,
    private val question: SurveyQuestionsListItem,
) : SurveyDropDownSheet.OptionSelectedListener {
    override fun onOptionSelected(option: Option, label: String) {
        // Clearing every option first keeps exactly one option selected; a question with no
        // options list skips this step.
        question.options?.forEach { it.isSelected = false }
        option.isSelected = true
        binding.etDropDown.setText(label)
        // Answer details are created on the first answer, so the answer has somewhere to go; the
        // label text is stored, not the option itself.
        if (question.answerDetails == null) question.answerDetails = AnswerDetails()
        question.answerDetails?.answer = label
        question.isSaveSurvey = true
        adapter.notifyDataSetChanged()
    }
}
