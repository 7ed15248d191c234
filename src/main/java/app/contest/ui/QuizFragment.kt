/*
 * Builds a quiz screen in code: a scroll view holding a text and a radio group for each question,
 * followed by a Submit button. onViewCreated observes the quiz, the submit result and errors, then
 * asks for the quiz of the contest that the hosting ContestNavigationActivity holds. A quiz
 * already submitted goes straight to the finish page; otherwise its questions fill the list. Each
 * pick is stored by question id, and Submit is enabled only while every question has one. A
 * successful result replaces this screen with the finish page, while a failed one re-enables
 * Submit for a retry.
 */
package app.contest.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.event.BaseFragment
import app.util.SnackbarHelper
import com.torritra.common.AppFragmentState
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.QuizAnswerRequest
import com.torritra.models.contest.QuizQuestion
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.viewmodels.contest.ContestViewModel

/**
 * Taking part in a quiz contest (the contest page's participate button): its questions, one
 * option picked for each, and Submit, enabled once every question has an answer. The answers go
 * to the server once; then the quiz's finish page (QuizFinishFragment) says the result comes when
 * the quiz ends. A quiz already answered goes straight there.
 */
class QuizFragment : BaseFragment() {

    val contestViewModel: ContestViewModel by viewModels()

    lateinit var questionsView: LinearLayout
    lateinit var submitButton: Button

    /** The quiz's questions, and the option picked for each, by question id. */
    var questions: List<QuizQuestion> = emptyList()
    /**
     * Keyed by question id, so changing the option within a question replaces its entry instead of
     * adding one, and the count only grows with distinct questions. Insertion order is the order
     * the answers are sent in. Questions whose id is null all share the empty-string key.
     */
    val picked = LinkedHashMap<String, String>()

    /**
     * Read on each use. It is null when the host is not a ContestNavigationActivity or has no
     * contest item, and then both the quiz request and the answers carry a null contest id.
     */
    private val contestId: String?
        get() = (activity as? ContestNavigationActivity)?.contestItem?.id

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        questionsView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        submitButton = Button(context).apply {
            setText(R.string.SUBMIT)
            // Starts disabled; it is enabled only by a pick that completes the set, or by a failed
            // submit while the set is still complete.
            isEnabled = false
            setOnClickListener { submit() }
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(questionsView)
            addView(submitButton)
        }
        return ScrollView(context).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contestViewModel.quizContests.observe(viewLifecycleOwner) { response ->
            val quiz = response?.success?.data
            if (quiz == null) {
                SnackbarHelper.showErrorMessage(requireActivity(), response?.error, getString(R.string.SOMETHING_WENT_WRONG))
                return@observe
            }
            // A quiz already submitted never shows its questions.
            if (quiz.isSubmitted) showFinish() else showQuestions(quiz.questions)
        }
        contestViewModel.quizContestResult.observe(viewLifecycleOwner) { response ->
            if (response?.success?.data?.isSubmitted == true) {
                showFinish()
            } else {
                // submit disabled the button; this re-enables it for a retry only when every
                // question still has a pick.
                submitButton.isEnabled = picked.size == questions.size
                SnackbarHelper.showErrorMessage(requireActivity(), response?.error, getString(R.string.SOMETHING_WENT_WRONG))
            }
        }
        // Errors from the view model show with an empty fallback text.
        contestViewModel.error.observe(viewLifecycleOwner) { SnackbarHelper.showErrorMessage(requireActivity(), it, "") }
        contestViewModel.loadQuiz(Request(Payload(ContestRequest(contestId = contestId))))
    }

    /** One group of options under each question; picking one notes it and may enable Submit. */
    fun showQuestions(list: List<QuizQuestion>) {
        questions = list
        // Clearing the picks together with the rebuild keeps picked in step with the questions
        // shown, so a repeated quiz answer starts the choices over.
        picked.clear()
        questionsView.removeAllViews()
        for (question in list) {
            questionsView.addView(TextView(requireContext()).apply { text = question.question })
            val group = RadioGroup(requireContext())
            for (option in question.options) {
                group.addView(RadioButton(requireContext()).apply {
                    // Each button needs its own id for the RadioGroup to keep only one of them
                    // checked.
                    id = View.generateViewId()
                    text = option
                    setOnClickListener {
                        picked[question.id.orEmpty()] = option
                        // With three questions, the third distinct pick makes picked.size 3 and
                        // enables Submit. Changing an earlier pick keeps the size at 3.
                        submitButton.isEnabled = picked.size == questions.size
                    }
                })
            }
            questionsView.addView(group)
        }
    }

    /** Sends the answers picked. */
    fun submit() {
        // Ignores a click while any question still has no pick.
        if (picked.size != questions.size) return
        // Disabled while the request is out, so a second tap cannot send the answers twice; the
        // result observer decides what happens next.
        submitButton.isEnabled = false
        contestViewModel.submitQuiz(Request(Payload(QuizAnswerRequest(contestId,
            picked.map { (questionId, answer) -> QuizAnswerRequest.Answer(questionId, answer) }))))
    }

    /** Replaces the quiz with its finish page. */
    fun showFinish() {
        // Does nothing when the host is not a ContestNavigationActivity.
        val navigator = (activity as? ContestNavigationActivity)?.fragmentNavigator ?: return
        // Leaves the quiz before opening the finish page with its isQuizFinish flag set.
        navigator.navigateBack(false)
        navigator.navigateTo(AppFragmentState.QUIZ_FINISH, Bundle().apply { putBoolean("isQuizFinish", true) }, true)
    }
}
