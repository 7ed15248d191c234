package com.torritra.ui.activity.onboarding

import android.app.Activity
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.connectInternet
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
            connectInternet()
            logIn(server, "james.carter@example.com")
            PreferenceStore.getInstance(RuntimeEnvironment.getApplication())!!.putBoolean("IsLoggedIn", true)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val toOnboarding = nextStarted(main)
            assertEquals(OnBoardingActivity::class.java.name, toOnboarding.component!!.className)

            val screen = Robolectric.buildActivity(OnBoardingActivity::class.java, toOnboarding).setup().get()
            idleUntil("the profile fields") { screen.fields.isNotEmpty() }
            screen.binding.btnSave.performClick()
            idleUntil("onboarding done") { screen.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        } finally {
            endTest(server)
        }
    }
}
