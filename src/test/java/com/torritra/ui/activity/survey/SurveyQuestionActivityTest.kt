package com.torritra.ui.activity.survey

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.logIn
import testsupport.shownTexts
import testsupport.startServer
import testsupport.withInternet

@RunWith(RobolectricTestRunner::class)
class SurveyQuestionActivityTest {

    private fun openSurveys(): GeneralSurveyActivity {
        val context = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(GeneralSurveyActivity::class.java, Intent(context, GeneralSurveyActivity::class.java)).setup().get()
    }

    @Test
    fun answersAreSavedQuestionByQuestionAndTheSurveyCompletes() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "anna.schmidt@example.com")
            val surveys = openSurveys()
            val list = surveys.findViewById<RecyclerView>(R.id.rvSurveys)!!
            idleUntil { list.childCount == 1 }
            list.getChildAt(0).performClick()
            val survey = Robolectric.buildActivity(SurveyQuestionActivity::class.java, shadowOf(surveys).nextStartedActivity).setup().get()
            val questions = survey.findViewById<RecyclerView>(R.id.rvQuestions)!!
            idleUntil { survey.findViewById<TextView>(R.id.tvSurveyName)!!.text.toString() == "How is the summit going?" }

            for ((index, step) in listOf("4" to R.id.btnNext, "Hiring" to R.id.btnNext, "A hiring workshop" to R.id.btnSubmit).withIndex()) {
                val (answer, button) = step
                idleUntil { questions.childCount == 1 && shownTexts(questions)[0].startsWith("${index + 1}. ") }
                val field = questions.getChildAt(0).findViewById<EditText>(R.id.etAnswer)!!
                field.requestFocus()
                field.setText(answer)
                survey.findViewById<TextView>(button)!!.performClick()
            }
            assertTrue(survey.isFinishing)

            val again = openSurveys().findViewById<RecyclerView>(R.id.rvSurveys)!!
            idleUntil { again.childCount == 1 && shownTexts(again.getChildAt(0)).getOrNull(1) == "3/3" }
        } finally {
            server.stop()
        }
    }
}
