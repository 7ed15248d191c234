package com.torritra.ui.activity

import android.view.View
import app.schedule.ScheduleSheet
import com.torritra.ui.activity.main.MainActivity
import config.ApiEnvironment
import config.EventConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.endTest
import testsupport.idleUntil
import testsupport.logInWithCode
import testsupport.nextStarted
import testsupport.startServer
import testsupport.withInternet
import util.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class ViewAllNavigationActivityTest {

    @Test
    fun theUserSwitchesFromTheMainScreenToAnotherEventLoggedInto() {
        val server = startServer()
        try {
            withInternet()
            val app = RuntimeEnvironment.getApplication()
            val preferences = PreferenceStore.getInstance(app)!!
            val email = "anna.schmidt@example.com"
            // The user logs in to event 2, then picks event 1 and logs in to it too.
            EventConfig.saveEventId(app, 2)
            logInWithCode(server, email)
            val secondEventToken = preferences.getString("AccessToken", "")
            EventConfig.saveEventId(app, 1)
            preferences.saveString("AccessToken", "")
            logInWithCode(server, email)

            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val switchEvent = home.requireBinding().toolbarLayout.txtSwitchEvent
            assertEquals(View.VISIBLE, switchEvent.visibility)
            switchEvent.performClick()
            val toList = shadowOf(home).nextStartedActivity
            val screen = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, toList).setup().get()
            var sheet: ScheduleSheet? = null
            idleUntil {
                sheet = screen.supportFragmentManager.findFragmentByTag(ScheduleSheet.TAG) as ScheduleSheet?
                sheet?.view != null
            }
            assertEquals(listOf("Anna Schmidt", "Anna Schmidt"), sheet!!.labels)
            sheet!!.listener!!.onSelect(1)

            assertEquals(MainActivity::class.java.name, nextStarted(screen).component!!.className)
            assertEquals(2, ApiEnvironment.getEventId())
            assertEquals(secondEventToken, preferences.getString("AccessToken", ""))
            // The app's next start (its event id back at the default) opens the event switched to.
            EventConfig::class.java.getDeclaredField("eventId").apply { isAccessible = true }.setInt(null, 1)
            EventConfig.restoreEventId(app)
            assertEquals(2, ApiEnvironment.getEventId())
        } finally {
            endTest(server)
        }
    }
}
