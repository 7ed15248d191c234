/*
 * Binds one row layout that holds every answer widget and shows only the widget for the question's
 * type. Each bind first hides all of them, then shows the right one and wires its listeners. Those
 * listeners write into the question's answer details and set isSaveSurvey. Date and file questions
 * reach into the hosting SurveyQuestionActivity: the date field lives on the screen's binding, and
 * the file row hands the screen its answer details and status views. When the host is not that
 * screen, those two types show nothing.
 */
package surveys

import androidx.fragment.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ClickActionListener
import app.survey.ui.CheckOptionAdapter
import app.survey.ui.OptionAdapter
import app.ui.click.MultiActionClickListener
import bindings.ItemSurveyDropDownBinding
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.R
import com.torritra.models.survey.Answer
import com.torritra.models.survey.AnswerDetails
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import refs.ValueRef
import survey.SurveyUploadView
import surveyadapters.RatingAdapter

/**
 * The survey's visible questions ([questionModels], one at a time as the screen moves on): each
 * row shows its question number counted from [startIndex] and the answer field of the question's
 * type - typed text (TEXT), stars (RATING), one choice (OPTIONS), several choices
 * (MULTIPLE_OPTIONS), a drop-down sheet (DROPDOWN), the screen's date picker (DATE) or a file
 * upload (FILE). An answer is kept in the question's answer details as it is given and the
 * question flagged for saving.
 */
class SurveyQuestionAdapter(
    val questionModels: ArrayList<SurveyQuestionsListItem>,
    val activity: FragmentActivity,
    val startIndex: Int,
    val surveyId: String?,
    val surveyMode: String?,
) : RecyclerView.Adapter<SurveyQuestionAdapter.QuestionViewHolder>() {

    /**
     * Every widget is looked up once when the holder is created; the lookups are forced non-null,
     * so the row layout must contain all of them.
     */
    class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvQuestion = view.findViewById<TextView>(R.id.tvQuestion)!!
        val etAnswer = view.findViewById<EditText>(R.id.etAnswer)!!
        val rvAnswerChoices = view.findViewById<RecyclerView>(R.id.rvAnswerChoices)!!
        val dropDown = ItemSurveyDropDownBinding.bind(view.findViewById(R.id.dropDown))
        val linUpload = view.findViewById<LinearLayout>(R.id.linUpload)!!
        val linUploadLayout = view.findViewById<LinearLayout>(R.id.linUploadLayout)!!
        val linFileName = view.findViewById<LinearLayout>(R.id.linFileName)!!
        val tvFileName = view.findViewById<TextView>(R.id.tvFileName)!!
        val ivViewFile = view.findViewById<ImageView>(R.id.ivViewFile)!!
        val ivClearFile = view.findViewById<ImageView>(R.id.ivClearFile)!!
        val ivUploadStatus = view.findViewById<ImageView>(R.id.ivUploadStatus)!!
        val tvUploadStatus = view.findViewById<TextView>(R.id.tvUploadStatus)!!
        /** The question the row shows, whose answer the typed text becomes. */
        var question: SurveyQuestionsListItem? = null
    }

    /**
     * The text watcher is attached once per holder, not on each bind, so it reads the holder's
     * current question instead of capturing one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        QuestionViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_survey_question, parent, false)).also { holder ->
            holder.etAnswer.doAfterTextChanged { text ->
                val question = holder.question ?: return@doAfterTextChanged
                // Details are created on the first typed change; each change stores the whole text
                // and flags the question for saving.
                if (question.answerDetails == null) question.answerDetails = AnswerDetails()
                question.answerDetails?.answer = text.toString()
                question.isSaveSurvey = true
            }
        }

    override fun getItemCount(): Int = questionModels.size

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questionModels[position]
        val screen = activity as? SurveyQuestionActivity
        // The screen shows one question at a time: its number is the screen's current one.
        val number = screen?.currentIndex ?: (startIndex + position)
        // Off that screen, the number is startIndex plus the position: startIndex 1 at position 2
        // gives "3. " followed by the question, or nothing after it when the question text is
        // null.
        holder.tvQuestion.text = "$number. ${question.question ?: ""}"
        // Cleared before any setText below, so the shared watcher ignores the bind's own text and
        // does not mark the question as edited.
        holder.question = null
        holder.etAnswer.visibility = View.GONE
        holder.rvAnswerChoices.visibility = View.GONE
        holder.dropDown.root.visibility = View.GONE
        holder.linUpload.visibility = View.GONE
        // The date field belongs to the screen, not the row, so every bind hides it and only a
        // DATE question shows it again.
        screen?.binding?.tvSelectedDate?.visibility = View.GONE
        // A type not listed here, including null, falls back to the free-text field.
        when (question.type) {
            "RATING" -> showChoices(holder, LinearLayoutManager.HORIZONTAL, RatingAdapter(question, detailsOf(question)))
            "OPTIONS" -> showChoices(holder, LinearLayoutManager.VERTICAL, OptionAdapter(question.options ?: emptyList()) { option ->
                answer(question, option.name)
            })
            "MULTIPLE_OPTIONS" -> showChoices(holder, LinearLayoutManager.VERTICAL, CheckOptionAdapter(question.options ?: emptyList()) { chosen ->
                answer(question, chosen.map { it.name })
            })
            "DROPDOWN" -> {
                holder.dropDown.root.visibility = View.VISIBLE
                holder.dropDown.etDropDown.setText(question.answerDetails?.answer?.toString() ?: "")
                // The field shows the stored answer as text, and its click listener gets the
                // drop-down binding, this adapter and the question.
                holder.dropDown.etDropDown.setOnClickListener(ClickActionListener(holder.dropDown, this, question))
            }
            "DATE" -> if (screen != null) {
                screen.binding.tvSelectedDate.visibility = View.VISIBLE
                screen.binding.tvSelectedDate.text = question.answerDetails?.answer?.toString() ?: ""
                screen.binding.tvSelectedDate.setOnClickListener(ClickActionListener(ValueRef<String>(), screen, question))
            }
            "FILE" -> if (screen != null) showUpload(holder, question, screen)
            else -> {
                holder.etAnswer.visibility = View.VISIBLE
                holder.etAnswer.setText(question.answerDetails?.answer?.toString() ?: "")
            }
        }
        // Set only after the answer field has its text, so from here on only the user's typing
        // reaches the watcher.
        holder.question = question
    }

    /**
     * All choice types share one RecyclerView; each bind gives it a new layout manager and an
     * adapter built for this question, so no choices carry over from a reused row.
     */
    private fun showChoices(holder: QuestionViewHolder, orientation: Int, adapter: RecyclerView.Adapter<*>) {
        holder.rvAnswerChoices.visibility = View.VISIBLE
        holder.rvAnswerChoices.layoutManager = LinearLayoutManager(activity, orientation, false)
        holder.rvAnswerChoices.adapter = adapter
    }

    /** The file question's row: the upload button until a file is given, then its name with view and clear. */
    private fun showUpload(holder: QuestionViewHolder, question: SurveyQuestionsListItem, screen: SurveyQuestionActivity) {
        val details = detailsOf(question)
        val given = details.answer as? Map<*, *>
        // An answer held as a plain map is rebuilt as an Answer from its name and location, which
        // must be strings or null; an answer that is already an AnswerMap is left as it is.
        if (given != null && given !is data.AnswerMap<*, *>) details.answer = Answer(given["name"] as String?, given["location"] as String?)
        val file = details.answer as? Map<*, *>
        // A file counts as uploaded only when its location is non-empty; a name without a location
        // still shows the upload button.
        val uploaded = !(file?.get("location") as String?).isNullOrEmpty()
        holder.linUpload.visibility = View.VISIBLE
        holder.linUploadLayout.visibility = if (uploaded) View.GONE else View.VISIBLE
        holder.linFileName.visibility = if (uploaded) View.VISIBLE else View.GONE
        holder.tvFileName.text = file?.get("name") as String? ?: ""
        // The screen keeps these details and this row's status views; every FILE bind replaces
        // them, so they point at the row bound most recently.
        screen.currentAnswerDetails = details
        screen.uploadStatusIcon = holder.ivUploadStatus
        screen.uploadStatusText = holder.tvUploadStatus
        holder.linUploadLayout.setOnClickListener { screen.chooseFile(question) }
        holder.ivViewFile.setOnClickListener(n_2(question, screen))
        // Both layouts are wrapped in SurveyUploadView boxes and handed to the clear listener
        // together with the question and the screen.
        val uploadLayout = SurveyUploadView().apply { value = holder.linUploadLayout }
        val fileNameLayout = SurveyUploadView().apply { value = holder.linFileName }
        holder.ivClearFile.setOnClickListener(MultiActionClickListener(uploadLayout, fileNameLayout, question, screen))
    }

    /**
     * Creates and stores empty details on first use, so callers always get the instance the
     * question holds.
     */
    private fun detailsOf(question: SurveyQuestionsListItem): AnswerDetails =
        question.answerDetails ?: AnswerDetails().also { question.answerDetails = it }

    /**
     * Called by the choice adapters: a single choice stores the option's name, and multiple
     * choices store the list of names.
     */
    private fun answer(question: SurveyQuestionsListItem, answer: Any?) {
        detailsOf(question).answer = answer
        question.isSaveSurvey = true
    }
}
