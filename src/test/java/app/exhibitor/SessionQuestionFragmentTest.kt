/*
 * Tests the Q&A panel of a session player. Before each test, the player is opened for a session
 * and the Q&A tab selected, and its fragment is taken from the engagement container. The setup
 * then waits until the two existing questions have loaded, and the server is stopped after each
 * test. row finds a question's view holder by its text, after laying the list out so holders
 * exist. The tests cover asking, sorting, upvoting, answering, and the server's refusal of a blank
 * question.
 */
package app.exhibitor

import com.torritra.hrtech.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.layOut
import testsupport.openSessionPlayer
import testsupport.shownTexts
import testsupport.startServer
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class SessionQuestionFragmentTest {

    private lateinit var server: StubServer
    private lateinit var qna: SessionQuestionFragment

    @Before
    fun start() {
        server = startServer()
        val player = openSessionPlayer(server, "Opening keynote: the future of HR")
        player.binding.txtQnaTab.performClick()
        // The Q&A fragment is hosted in the player's engagement container, so it is found by that
        // container's id.
        qna = player.supportFragmentManager.findFragmentById(R.id.engagementContainer) as SessionQuestionFragment
        assertTrue(waitUntil { qna.questions.size == 2 })
    }

    @After
    fun stop() = server.stop()

    private fun row(question: String): QnAQuestionAdapter.QuestionViewHolder {
        val list = qna.binding.rvQuestions.layOut()
        // indexOfFirst gives -1 for an unknown question; no holder exists there, so the cast then
        // fails.
        return list.findViewHolderForAdapterPosition(qna.questions.indexOfFirst { it.question == question }) as QnAQuestionAdapter.QuestionViewHolder
    }

    @Test
    fun anAskedQuestionComesFirstUnderTheAskersName() {
        qna.binding.edtQuestion.setText("Will the slides be shared?")
        qna.binding.btnAsk.performClick()
        assertTrue(waitUntil { qna.questions.size == 3 })
        assertEquals("Will the slides be shared?", qna.questions[0].question)
        assertEquals("Anna Schmidt", qna.questions[0].userName)
        // The input is cleared once the question is sent.
        assertEquals("", qna.binding.edtQuestion.text.toString())
    }

    @Test
    fun popularSortsByUpvotesAndRecentByTime() {
        // The two loaded questions start with 1002 ahead of 1001.
        assertEquals(listOf(1002, 1001), qna.questions.map { it.id })
        qna.binding.edtQuestion.setText("Is there a recording?")
        qna.binding.btnAsk.performClick()
        assertTrue(waitUntil { qna.questions.size == 3 })
        qna.binding.txtSortPopular.performClick()
        // Sorting by popularity puts the new question 1003 last, since it has no upvotes yet;
        // sorting by recent puts it first as the newest.
        assertTrue(waitUntil { qna.questions.map { it.id } == listOf(1002, 1001, 1003) })
        qna.binding.txtSortRecent.performClick()
        assertTrue(waitUntil { qna.questions.map { it.id } == listOf(1003, 1002, 1001) })
    }

    @Test
    fun anUpvoteCountsOnceAndASecondTapTakesItBack() {
        row("How do you measure the quality of a hire?").binding.tvUpvotes.performClick()
        assertTrue(waitUntil { qna.questions.first { it.id == 1001 }.upvoteCount == 2 })
        // The row is looked up again because the list rebinds after the count changes; the label
        // reads the up arrow and the count.
        assertEquals("▲ 2", row("How do you measure the quality of a hire?").binding.tvUpvotes.text.toString())
        row("How do you measure the quality of a hire?").binding.tvUpvotes.performClick()
        // The second tap withdraws the vote, taking the count from 2 back to 1.
        assertTrue(waitUntil { qna.questions.first { it.id == 1001 }.upvoteCount == 1 })
    }

    @Test
    fun anAnswerIsKeptAndCounted() {
        val question = row("Which tools do you use for people analytics?")
        question.binding.edtAnswer.setText("We use a people analytics suite.")
        question.binding.btnAnswer.performClick()
        assertTrue(waitUntil { qna.questions.first { it.id == 1002 }.answerCount == 1 })
        // The answers label follows the stored count.
        assertEquals("Answers: 1", row("Which tools do you use for people analytics?").binding.tvAnswers.text.toString())
    }

    @Test
    fun anEmptyQuestionIsRefusedWithTheServersMessage() {
        // A question of only spaces is sent on; the server's message is shown, and the list keeps
        // its two questions.
        qna.binding.edtQuestion.setText("   ")
        qna.binding.btnAsk.performClick()
        assertTrue(waitUntil { "Write a question." in shownTexts(qna.requireActivity().window.decorView) })
        assertEquals(2, qna.questions.size)
    }
}
