/*
 * One test follows a first log-in. The main screen sends the user to onboarding, and saving a
 * profile value ends onboarding with RESULT_OK. A later start of the main screen keeps the user
 * there, and onboarding then shows the stored value. The server is ended in finally, so a failed
 * step still releases it.
 */
package com.torritra.ui.activity.onboarding

import android.app.Activity
import com.torritra.hrtech.databinding.ItemProfileFieldBinding
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.withInternet
import testsupport.idleUntil
import testsupport.logIn
import testsupport.nextStarted
import testsupport.endTest
import testsupport.startServer
import util.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    @Test
    fun aFirstLogInGoesThroughOnboarding() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "james.carter@example.com")
            PreferenceStore.getInstance(RuntimeEnvironment.getApplication())!!.putBoolean("IsLoggedIn", true)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val toOnboarding = nextStarted(main)
            assertEquals(OnBoardingActivity::class.java.name, toOnboarding.component!!.className)

            val screen = Robolectric.buildActivity(OnBoardingActivity::class.java, toOnboarding).setup().get()
            idleUntil { screen.fields.isNotEmpty() }
            // Only the first field row gets a value; the later check on the field named About
            // relies on that row being About.
            ItemProfileFieldBinding.bind(screen.binding.linFields.getChildAt(0)).edtFieldValue.setText("Talent lead")
            screen.binding.btnSave.performClick()
            idleUntil { screen.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

            // The next start of the main screen keeps the user there, with the value kept.
            val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Waiting for the navigation response first means the null check below runs after the
            // screen has decided where to go, not before it has asked.
            idleUntil { again.navigateCallResponse != null }
            assertEquals(null, shadowOf(again).nextStartedActivity)
            val back = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
            idleUntil { back.fields.isNotEmpty() }
            assertEquals("Talent lead", back.fields.first { it?.fieldName == "About" }!!.fieldValue)
        } finally {
            endTest(server)
        }
    }
}
