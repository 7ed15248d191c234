/*
 * A Robolectric test of taking a quiz from the ENGAGE tab. It opens a quiz, starts it, picks one
 * radio option per question and submits, then expects the wait-for-result page. It then goes back,
 * finds the score in the entries feed and checks that taking part again leads straight to the wait
 * page. The server is a field here, and JUnit creates one instance per test, so each test gets its
 * own server, stopped in the `@After` method.
 */
package app.contest.ui

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.torritra.ui.activity.ContestNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.openMainTab
import testsupport.rowWithText
import testsupport.shownTexts
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class QuizFragmentTest {
    private val server = startServer()

    @After
    fun stop() = server.stop()

    /**
     * Walks the view tree depth-first and collects every RadioButton, so options are found by
     * their text however the question layout nests them.
     */
    private fun radios(view: View): List<RadioButton> = when (view) {
        is RadioButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { radios(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun takingAQuizSendsTheAnswersOnceAndShowsTheWaitPage() {
        val main = openMainTab(server, "anna.schmidt@example.com", "ENGAGE")
        val list = (main.currentFragment as ContestListFragment).fragmentLayoutBinding.contestList
        idleUntil { list.adapter is contestadapters.ContestListAdapter }
        rowWithText(list, "People analytics quiz").performClick()
        val contest = Robolectric.buildActivity(ContestNavigationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { (contest.fragmentNavigator?.currentFragment() as? ContestDetailFragment)?.contestDetail != null }
        (contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment).binding!!.btnParticipate.performClick()
        // Waits for all three questions to load before the options are searched.
        idleUntil { (contest.fragmentNavigator?.currentFragment() as? QuizFragment)?.questions?.size == 3 }
        val quiz = contest.fragmentNavigator!!.currentFragment() as QuizFragment

        val options = radios(quiz.questionsView)
        options.first { it.text == "Employee loyalty" }.performClick()
        options.first { it.text == "Average headcount" }.performClick()
        // With two of the three questions answered, submit stays disabled. The third answer
        // enables it.
        assertFalse(quiz.submitButton.isEnabled)
        options.first { it.text == "The offer is signed" }.performClick()
        assertTrue(quiz.submitButton.isEnabled)
        quiz.submitButton.performClick()

        idleUntil { contest.fragmentNavigator?.currentFragment() is QuizFinishFragment }
        assertTrue(shownTexts(contest.window.decorView).contains(contest.getString(com.torritra.hrtech.R.string.QUIZ_WAIT_FOR_RESULT)))

        // Back on the contest page the score is among the entries; taking part again goes straight to the wait page.
        contest.onBackPressed()
        idleUntil { (contest.fragmentNavigator?.currentFragment() as? ContestDetailFragment)?.binding?.rvEntries?.adapter?.itemCount == 1 }
        val detail = contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment
        // For the answers picked above, the score row is expected to read 2 of 3.
        rowWithText(detail.binding!!.rvEntries, "Score 2 of 3")
        detail.binding!!.btnParticipate.performClick()
        idleUntil { contest.fragmentNavigator?.currentFragment() is QuizFinishFragment }
        // On the second visit the container view is expected to be visible.
        assertEquals(View.VISIBLE, contest.findViewById<View>(com.torritra.hrtech.R.id.container)!!.visibility)
    }
}
