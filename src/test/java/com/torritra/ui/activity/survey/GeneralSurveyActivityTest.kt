/*
 * One test opens the main screen as a logged-in user, waits for the survey banner to show once
 * survey data has loaded, and follows it to the survey list. It checks that the started intent
 * names the survey list screen and builds that screen from it. It then waits until both surveys
 * are listed, the first showing its title and an answered count of zero out of three.
 */
package com.torritra.ui.activity.survey

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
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
class GeneralSurveyActivityTest {

    @Test
    fun surveyBannerOpensTheSurveyList() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "anna.schmidt@example.com")
            val context = RuntimeEnvironment.getApplication()
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
            val banner = main.findViewById<View>(R.id.surveyText)!!
            idleUntil { banner.isShown }
            banner.performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(GeneralSurveyActivity::class.java.name, intent.component!!.className)
            val surveys = Robolectric.buildActivity(GeneralSurveyActivity::class.java, intent).setup().get()
            val list = surveys.findViewById<RecyclerView>(R.id.rvSurveys)!!
            // The row's texts must match exactly and in order, so any extra text in the first row
            // keeps the wait from passing.
            idleUntil { list.childCount == 2 && shownTexts(list.getChildAt(0)) == listOf("How is the summit going?", "0/3") }
        } finally {
            server.stop()
        }
    }
}
