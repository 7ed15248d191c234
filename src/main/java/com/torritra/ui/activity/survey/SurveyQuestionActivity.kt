/*
 * Walks through one survey a question at a time. The questions arrive through the shared response
 * observer into questionList. visibleQuestions holds only the shown question for the adapter.
 * currentIndex, a 1-based alias of currentPosition, decides which question is shown, which buttons
 * appear and what the progress bar reads. An answer is sent only when its question's isSaveSurvey
 * flag is set, which a finished upload does. The submitting flag makes the save's reply close the
 * screen, and an error clears it. The file picker is registered as a field so it exists before the
 * activity starts, as the result API requires.
 */
package com.torritra.ui.activity.survey

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ResponseObserver
import app.base.UploadResponseObserver
import app.callbacks.ActionRunnable
import bindings.ActivitySurveyQuestionBinding
import com.google.android.exoplayer2.ui.e_2
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.image.UrlListsItem
import com.torritra.models.survey.Answer
import com.torritra.models.survey.AnswerDetails
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.viewmodels.survey.SurveyQuestionsViewModel
import com.torritra.viewmodels.upload.UploadViewModel
import java.io.File
import listeners.ImageUploadListener
import survey.ui.SurveyQuestionBaseActivity
import surveys.SurveyQuestionAdapter
import app.util.SnackbarHelper

/**
 * One survey's questions, one at a time: loads them through SurveyQuestionsViewModel (the
 * response observer fills [questionList], resumes at the first unanswered question and builds
 * [questionAdapter]); Next saves the shown answer and shows the next question, Previous goes back,
 * Submit saves the last answer and closes once it is kept. A file question's file is chosen with
 * the system picker and put to a signed upload URL; its name and location become the answer.
 */
class SurveyQuestionActivity : SurveyQuestionBaseActivity<ActivitySurveyQuestionBinding>("SurveyQuestionActivity") {
    private val questionsViewModel by viewModels<SurveyQuestionsViewModel>()

    @JvmField val questionList = ArrayList<SurveyQuestionsListItem>()
    /**
     * Holds at most the one shown question; showQuestion rebuilds it on every move.
     */
    val visibleQuestions = ArrayList<SurveyQuestionsListItem>()
    /**
     * The last valid 1-based index: when currentIndex reaches it, Submit takes the place of Next.
     */
    var totalQuestions = 0
    /** 1-based index of the question shown (a field: the upload listener, in Java, reads it). */
    @JvmField var currentPosition = 1
    var questionAdapter: SurveyQuestionAdapter? = null
    var surveyId: String? = null
    @JvmField var uploadStatusIcon: ImageView? = null
    @JvmField var uploadStatusText: TextView? = null
    @JvmField var currentAnswerDetails: AnswerDetails = AnswerDetails()
    /** Set by Submit: the screen closes when the last answer is kept. */
    private var submitting = false
    /** The file question whose file the picker is choosing. */
    private var uploadQuestion: SurveyQuestionsListItem? = null
    /**
     * A cancelled pick gives a null uri, which is ignored.
     */
    private val filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) uploadFile(uri)
    }

    /** The same list and index under the names the response observer and upload listener use. */
    @JvmField val surveyQuestions: ArrayList<SurveyQuestionsListItem> = questionList
    var currentIndex: Int
        get() = currentPosition
        set(value) { currentPosition = value }

    companion object {
        const val CLASS_INIT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_survey_question)
        surveyId = intent.getStringExtra(GeneralSurveyActivity.EXTRA_SURVEY_ID)
        binding.backButton.setOnClickListener(e_2(this))
        binding.rvQuestions.setDemoLayoutReference(R.layout.item_survey_question_shimmer)
        binding.rvQuestions.layoutManager = LinearLayoutManager(this)
        binding.rvQuestions.showShimmerAdapter()
        binding.btnNext.setOnClickListener { showNext() }
        binding.btnPrevious.setOnClickListener { showPrevious() }
        // If there is nothing to send (no question, or an unchanged answer), Submit closes at
        // once; otherwise closing waits for answerResponse.
        binding.btnSubmit.setOnClickListener {
            submitting = true
            if (!saveCurrentAnswer()) finish()
        }
        // Bound to this activity's lifecycle, it replaces the default finish-on-back with the
        // confirmation dialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmExit()
            }
        })
        questionsViewModel.questionsResponse.observe(this, ResponseObserver(this))
        // Saves made by Next also reply here, but only a save started by Submit closes the screen.
        questionsViewModel.answerResponse.observe(this) { if (submitting) finish() }
        questionsViewModel.error.observe(this) { error ->
            submitting = false
            binding.rvQuestions.hideShimmerAdapter()
            SnackbarHelper.showError(this, error, error?.message ?: getString(R.string.SOMETHING_WENT_WRONG))
        }
        // The survey id from the list screen is null when the extra is missing, and it is sent as
        // it is.
        val data = hashMapOf<String, Any?>("surveyId" to surveyId)
        questionsViewModel.fetchQuestions(Request(Payload(data)))
    }

    fun dataBinding(): ActivitySurveyQuestionBinding = binding

    /** The system back asks first; leaving (merged click listener n_2, code 2) closes the survey. */
    fun confirmExit() {
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.sc_brief_leave_survey)
            .setMessage(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED)
            .setPositiveButton(R.string.CLOSE, null)
            .setNegativeButton(R.string.CANCEL, null)
            .create()
        // getButton is called only after show(), once the dialog's buttons exist.
        dialog.show()
        // Setting the button's own click listener replaces the dialog's built-in dismiss on click,
        // which is why the dialog is handed to the listener.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(n_2(this, dialog))
    }

    /** The survey's mode, as the list screen passed it ("" when none). */
    fun getSurveyMode(): String = intent.getStringExtra("SurveyMode") ?: ""

    fun updateProgress() {
        // Progress uses the 1-based index: question 3 of 8 shows "3/8" and a bar at 3 of a maximum
        // of 8. The adapter is bound here as well.
        binding.progressSurvey.max = totalQuestions
        binding.progressSurvey.progress = currentIndex
        binding.tvProgress.text = "$currentIndex/$totalQuestions"
        binding.questionsAdapter = questionAdapter
    }

    override fun hideLoading() {
        binding.rvQuestions.hideShimmerAdapter()
    }

    /** Sends the shown question's answer when it changed; whether it was sent. */
    private fun saveCurrentAnswer(): Boolean {
        // currentIndex is 1-based, hence the -1. An index outside the list, for example before the
        // questions load, returns false without sending anything.
        val question = questionList.getOrNull(currentIndex - 1) ?: return false
        // Only true counts; a null or false flag means there is nothing to send.
        if (question.isSaveSurvey != true) return false
        // When the question has no id, its index is sent as questionId; a missing answer is sent
        // as null.
        val data = hashMapOf<String, Any?>(
            "surveyId" to surveyId, "questionId" to (question.id ?: currentIndex), "answer" to question.answerDetails?.answer,
        )
        questionsViewModel.saveAnswer(Request(Payload(data)))
        // The flag is cleared as soon as the answer is sent, so another Next or Submit does not
        // send the same answer twice. Because this happens before the reply, a failed save is not
        // sent again.
        question.isSaveSurvey = false
        return true
    }

    /** Opens the system picker for the file answering [question]. */
    fun chooseFile(question: SurveyQuestionsListItem) {
        // Kept in a field because the picker's result callback receives only the uri.
        uploadQuestion = question
        filePicker.launch("*/*")
    }

    /**
     * Copies the chosen file and uploads it (signed URL, then the put, UploadResponseObserver);
     * once stored, it is the question's answer and the row says it is uploaded (ActionRunnable 13).
     */
    private fun uploadFile(uri: Uri) {
        val question = uploadQuestion ?: return
        // The copy is named after the uri's last segment, cut after its last '/'. For example,
        // "primary:Docs/cv.pdf" gives "cv.pdf", and a uri with no segment gives "file".
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "file"
        // The copy goes into the cache directory, so an earlier copy with the same name is
        // overwritten.
        val file = File(cacheDir, name)
        // When the resolver gives no input stream, the upload is dropped with no message.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        val contentType = contentResolver.getType(uri) ?: "application/octet-stream"
        // The path and content type are written to the shared preferences before the signed URL is
        // requested, so the upload observer can find the file to put.
        util.PreferenceStore.getInstance(this)?.putString("filePath", file.path)
        util.PreferenceStore.getInstance(this)?.putString("contentType", contentType)
        val listener = object : ImageUploadListener {
            override fun onUploadSuccess(urlData: UrlListsItem) {
                // The answer is set on the UI thread, because the listener may be called from
                // another thread. It becomes the file's name plus the upload URL, and isSaveSurvey
                // is set so the next Next or Submit sends it.
                runOnUiThread {
                    val details = question.answerDetails ?: AnswerDetails().also { question.answerDetails = it }
                    details.answer = Answer(name, urlData.uploadURL)
                    question.isSaveSurvey = true
                    questionAdapter?.notifyDataSetChanged()
                }
                // The second step is posted after the first, so it runs once the answer has been
                // set.
                runOnUiThread(ActionRunnable(this@SurveyQuestionActivity))
            }

            override fun onUploadFailed(message: String) {
                runOnUiThread { SnackbarHelper.showError(this@SurveyQuestionActivity, null, message) }
            }
        }
        // The view model is scoped to this activity, so every upload reuses it. Earlier observers
        // are removed first, so a signed URL reply is handled by one observer only, for the latest
        // file.
        val uploadViewModel = androidx.lifecycle.ViewModelProvider(this)[UploadViewModel::class.java]
        uploadViewModel.signedUrlResponse.removeObservers(this)
        // false takes the place of the chunked flag that uploadMedia passes, and the progress
        // callback does nothing.
        uploadViewModel.signedUrlResponse.observe(this, UploadResponseObserver(false, this, listener) {})
        uploadViewModel.getSignedUrl(file.name, contentType, "SURVEY")
    }

    private fun showQuestion() {
        visibleQuestions.clear()
        // This throws if currentIndex falls outside 1..size; the navigation methods keep it within
        // 1..totalQuestions.
        visibleQuestions.add(questionList[currentIndex - 1])
        questionAdapter?.notifyDataSetChanged()
        binding.btnPrevious.visibility = if (currentIndex > 1) View.VISIBLE else View.GONE
        // On the last question Submit replaces Next, so a one-question survey shows Submit only.
        val last = currentIndex == totalQuestions
        binding.btnNext.visibility = if (last) View.GONE else View.VISIBLE
        binding.btnSubmit.visibility = if (last) View.VISIBLE else View.GONE
        updateProgress()
    }

    fun showNext() {
        if (currentIndex >= totalQuestions) return
        // The save happens before the move, while currentIndex still points to the question being
        // shown.
        saveCurrentAnswer()
        currentIndex++
        showQuestion()
    }

    fun showPrevious() {
        if (currentIndex <= 1) return
        currentIndex--
        showQuestion()
    }
}
