/*
 * Drives the survey flow. GeneralSurveyActivity lists two surveys; a row click records an intent
 * for SurveyQuestionActivity, which the tests build themselves with Robolectric.buildActivity.
 * Questions show one at a time in rvQuestions, and the helpers read the shown question's text, its
 * row and its choices, using the "N. " prefix to tell which question is showing. The tests answer
 * each question type, then submit or leave, and check the completed count in the list and the
 * answers brought back on reopening. Each test starts its own stub server and stops it in finally.
 */
package com.torritra.ui.activity.survey

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import bottomsheet.SurveyDropDownSheet
import com.torritra.hrtech.R
import com.torritra.models.survey.Answer
import com.torritra.viewmodels.upload.UploadViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.idleUntil
import testsupport.logIn
import testsupport.rowWithText
import testsupport.shownTexts
import testsupport.startServer
import testsupport.withInternet

@RunWith(RobolectricTestRunner::class)
class SurveyQuestionActivityTest {

    /**
     * Builds and sets up a new list activity on each call, so the completed counts it shows are
     * loaded again.
     */
    private fun openSurveys(): GeneralSurveyActivity {
        val context = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(GeneralSurveyActivity::class.java, Intent(context, GeneralSurveyActivity::class.java)).setup().get()
    }

    /** Opens the survey titled [title] from the survey list, once its question [number] shows (once loaded, for none). */
    private fun openSurvey(title: String, number: Int?): SurveyQuestionActivity {
        val surveys = openSurveys()
        val list = surveys.findViewById<RecyclerView>(R.id.rvSurveys)!!
        // The stub lists two surveys; this waits until both rows are bound before one is clicked.
        idleUntil { list.childCount == 2 }
        rowWithText(list, title).performClick()
        // The list only records the started intent, so the question screen is built from that same
        // intent.
        val survey = Robolectric.buildActivity(SurveyQuestionActivity::class.java, shadowOf(surveys).nextStartedActivity).setup().get()
        // With number null only the loading of questionList is awaited, since a fully answered
        // survey shows no question row.
        idleUntil { if (number == null) survey.questionList.isNotEmpty() else questionText(survey).startsWith("$number. ") }
        return survey
    }

    private fun questionText(survey: SurveyQuestionActivity): String {
        val questions = survey.findViewById<RecyclerView>(R.id.rvQuestions)!!
        // Only a single shown row counts; with none, or more than one during a change, it returns
        // an empty string, so any startsWith check keeps waiting.
        return if (questions.childCount == 1) shownTexts(questions).firstOrNull() ?: "" else ""
    }

    private fun row(survey: SurveyQuestionActivity): View = survey.findViewById<RecyclerView>(R.id.rvQuestions)!!.getChildAt(0)

    private fun choices(survey: SurveyQuestionActivity): RecyclerView = row(survey).findViewById(R.id.rvAnswerChoices)!!

    private fun tap(survey: SurveyQuestionActivity, button: Int, nextNumber: Int) {
        survey.findViewById<TextView>(button)!!.performClick()
        // The wait ends only once the numbered prefix of the next question shows, so the caller's
        // next step sees the new row.
        idleUntil { questionText(survey).startsWith("$nextNumber. ") }
    }

    private fun completed(title: String): String {
        val list = openSurveys().findViewById<RecyclerView>(R.id.rvSurveys)!!
        idleUntil { list.childCount == 2 }
        // The row's second shown text is its completed count, e.g. "2/3".
        return shownTexts(rowWithText(list, title))[1]
    }

    /** Answers the picker the screen started with [file]. */
    private fun pickFile(survey: SurveyQuestionActivity, file: java.io.File) {
        row(survey).findViewById<View>(R.id.linUploadLayout)!!.performClick()
        // Consumes the next request for a result, which must be an ACTION_GET_CONTENT picker, and
        // answers it with the file's URI.
        val request = shadowOf(survey).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(survey).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun aDateADropDownChoiceSeveralOptionsAndAnUploadedFileAreSubmitted() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "anna.schmidt@example.com")
            val survey = openSurvey("Plan your next visit", 1)

            // DATE: the screen's date field opens the picker; the date shows as yyyy-MM-dd.
            val date = survey.findViewById<TextView>(R.id.tvSelectedDate)!!
            date.performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // Month 2 counts from zero, so the field shows 2027-03-05.
            picker.updateDate(2027, 2, 5)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { date.text.toString() == "2027-03-05" }
            tap(survey, R.id.btnNext, 2)
            // The date field belongs to question 1 and is hidden once question 2 shows.
            assertFalse(date.isShown)

            // DROPDOWN: the field opens the sheet of the options.
            row(survey).findViewById<EditText>(R.id.etDropDown)!!.performClick()
            idleUntil { survey.supportFragmentManager.findFragmentByTag(SurveyDropDownSheet.TAG)?.view != null }
            val sheet = survey.supportFragmentManager.findFragmentByTag(SurveyDropDownSheet.TAG)!!
            rowWithText(sheet.requireView().findViewById(R.id.rvOptions)!!, "Lisbon").performClick()
            idleUntil { row(survey).findViewById<EditText>(R.id.etDropDown)!!.text.toString() == "Lisbon" }
            tap(survey, R.id.btnNext, 3)

            // MULTIPLE_OPTIONS: each tap adds its option.
            rowWithText(choices(survey), "Talks").findViewById<View>(R.id.cbOption)!!.performClick()
            rowWithText(choices(survey), "Meetups").findViewById<View>(R.id.cbOption)!!.performClick()
            tap(survey, R.id.btnNext, 4)

            // FILE: the chosen file is put to its signed URL; clearing it leaves nothing to submit.
            val cv = java.io.File.createTempFile("cv-", ".pdf").apply { writeText("Anna's CV") }
            pickFile(survey, cv)
            // The progress dialog shows from the signed URL's answer until the put has ended.
            var showingAtSignedUrl: Boolean? = null
            // ViewModelProvider(survey) returns the upload view model held for this activity; the
            // observer records whether the latest dialog was showing when a signed URL response
            // arrived.
            ViewModelProvider(survey)[UploadViewModel::class.java].signedUrlResponse.observeForever {
                if (it != null) showingAtSignedUrl = ShadowDialog.getLatestDialog()?.isShowing
            }
            idleUntil { shownTexts(row(survey)).containsAll(listOf(cv.name, survey.getString(R.string.UPLOADED_SUCCESSFULLY))) }
            assertEquals(true, showingAtSignedUrl)
            // Once the upload has finished, the progress dialog is no longer showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            row(survey).findViewById<View>(R.id.ivClearFile)!!.performClick()
            assertTrue(row(survey).findViewById<View>(R.id.linUploadLayout)!!.isShown)
            // With the file cleared, submit shows the upload message for that question and the
            // activity stays open.
            survey.findViewById<View>(R.id.btnSubmit)!!.performClick()
            idleUntil { shownTexts(survey.window.decorView).contains("Please upload a file for Upload your CV") }
            assertFalse(survey.isFinishing)

            pickFile(survey, cv)
            idleUntil { shownTexts(row(survey)).contains(cv.name) }
            // questionList[3] is the fourth, file question; the last segment of its answer's
            // location is the upload key on the stub server.
            val location = (survey.questionList[3].answerDetails!!.answer as Answer).location!!
            assertArrayEquals("Anna's CV".toByteArray(), server.upload(location.substringAfterLast('/')))
            row(survey).findViewById<View>(R.id.ivViewFile)!!.performClick()
            // Viewing the file starts an activity whose data ends with the upload location as its
            // url parameter.
            assertTrue(shadowOf(survey).nextStartedActivity.data.toString().endsWith("url=$location"))
            survey.findViewById<View>(R.id.btnSubmit)!!.performClick()
            idleUntil { survey.isFinishing }

            assertEquals("4/4", completed("Plan your next visit"))
            // Every question answered: the survey opens on none of them.
            val again = openSurvey("Plan your next visit", null)
            assertEquals(0, again.findViewById<RecyclerView>(R.id.rvQuestions)!!.childCount)
            // The first three answers come back as typed values: the date string, the drop-down
            // choice, and the options in the order they were tapped.
            assertEquals(listOf("2027-03-05", "Lisbon", listOf("Talks", "Meetups")), again.questionList.take(3).map { it.answerDetails?.answer })
        } finally {
            server.stop()
        }
    }

    @Test
    fun starsAndAChoiceAreKeptAndALeftSurveyResumesAtItsFirstUnansweredQuestion() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "anna.schmidt@example.com")
            val survey = openSurvey("How is the summit going?", 1)
            assertEquals("How is the summit going?", survey.findViewById<TextView>(R.id.tvSurveyName)!!.text.toString())

            // RATING: the fourth star is a rating of 4.
            val stars = choices(survey).apply {
                // Measuring and laying out at exactly 1000 by 200 makes the stars exist as
                // children; child 3 is the fourth star, a rating of 4.
                measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1000, 200)
            }
            stars.getChildAt(3).performClick()
            assertEquals(4, survey.questionList[0].answerDetails?.answer)
            tap(survey, R.id.btnNext, 2)

            // OPTIONS: one choice.
            rowWithText(choices(survey), "Hiring").findViewById<View>(R.id.rbOption)!!.performClick()
            tap(survey, R.id.btnNext, 3)

            // Leaving asks first.
            survey.onBackPressedDispatcher.onBackPressed()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Confirming the leave dialog's positive button finishes the screen with the third
            // question unanswered.
            assertTrue(survey.isFinishing)
            // Two of the three questions are answered, so the list shows 2/3.
            assertEquals("2/3", completed("How is the summit going?"))

            // Back again at question 3; Previous shows the choice kept.
            val again = openSurvey("How is the summit going?", 3)
            tap(again, R.id.btnPrevious, 2)
            assertTrue(rowWithText(choices(again), "Hiring").findViewById<android.widget.RadioButton>(R.id.rbOption)!!.isChecked)
            tap(again, R.id.btnNext, 3)
            val field = row(again).findViewById<EditText>(R.id.etAnswer)!!
            field.setText("A hiring workshop")
            again.findViewById<View>(R.id.btnSubmit)!!.performClick()
            idleUntil { again.isFinishing }
            // A typed answer for question 3 completes the survey, so the list shows 3/3.
            assertEquals("3/3", completed("How is the summit going?"))
        } finally {
            server.stop()
        }
    }
}
