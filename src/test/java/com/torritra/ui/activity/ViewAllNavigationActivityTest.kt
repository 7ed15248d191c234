/*
 * Logs one user into two events through the event list, then switches from the main screen to the
 * other event. It checks that the stored event id and token follow the switch and survive a
 * restart. logInTo clears the stored token, picks the named event from the three listed, logs in
 * with a code, and returns the token stored afterwards. The switch screen's ScheduleSheet must
 * list only the event that is not open, and choosing it starts MainActivity again. Finally the
 * event id field is reset by reflection, and restoreEventId is expected to bring back event 2.
 */
package com.torritra.ui.activity

import android.view.View
import app.schedule.ScheduleSheet
import com.torritra.ui.activity.event_list.EventListActivity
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
            // The user picks event 2 in the event list and logs in to it, then event 1.
            fun logInTo(event: String): String {
                // Clearing the token first makes the returned value come from this log-in alone.
                preferences.saveString("AccessToken", "")
                val list = Robolectric.buildActivity(EventListActivity::class.java).setup().get()
                // Treats a null adapter as zero items; the wait ends when exactly three events are
                // listed.
                idleUntil { (list.allEventsAdapter?.itemCount ?: 0) == 3 }
                list.allEventsAdapter!!.onEventClick(list.allEventsAdapter!!.eventList!!.first { it.name == event })
                // Takes the intent the event click started before the code log-in runs.
                nextStarted(list)
                logInWithCode(server, email)
                return preferences.getString("AccessToken", "")
            }
            val secondEventToken = logInTo("Future of Work Expo")
            // Logging into this event last makes it the open one, which leaves the other event as
            // the switch target.
            logInTo("HR Tech Summit")

            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val switchEvent = home.requireBinding().toolbarLayout.txtSwitchEvent
            // The switch link must be visible before it is clicked.
            assertEquals(View.VISIBLE, switchEvent.visibility)
            switchEvent.performClick()
            val toList = shadowOf(home).nextStartedActivity
            val screen = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, toList).setup().get()
            var sheet: ScheduleSheet? = null
            idleUntil {
                sheet = screen.supportFragmentManager.findFragmentByTag(ScheduleSheet.TAG) as ScheduleSheet?
                sheet?.view != null
            }
            assertEquals(listOf("Future of Work Expo"), sheet!!.labels) // the other event, by name
            // Calls the listener directly with index 0, the position of the only label.
            sheet!!.listener!!.onSelect(0)

            assertEquals(MainActivity::class.java.name, nextStarted(screen).component!!.className)
            assertEquals(2, ApiEnvironment.getEventId())
            // The token stored when logging into that event must be the one in use after the
            // switch.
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
