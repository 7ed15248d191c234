package com.torritra.ui.activity

import android.content.Intent
import app.schedule.ScheduleSheet
import com.google.gson.Gson
import com.torritra.models.user.LoggedInUserDetails
import config.ApiEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.endTest
import testsupport.idleUntil
import testsupport.nextStarted
import testsupport.startServer
import util.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class ViewAllNavigationActivityTest {

    @Test
    fun theUserSwitchesToAnotherEventLoggedInto() {
        val server = startServer()
        try {
            val app = RuntimeEnvironment.getApplication()
            val users = hashMapOf(
                1 to LoggedInUserDetails(eventId = 1, accessToken = "token-1", firstName = "Anna"),
                2 to LoggedInUserDetails(eventId = 2, accessToken = "token-2", firstName = "Anna", lastName = "S.")
            )
            val intent = Intent(app, ViewAllNavigationActivity::class.java)
                .putExtra("LOAD_FRAGMENT", "LOGGED_IN_USERS").putExtra("LOGGED_IN_USERS", Gson().toJson(users))
            val screen = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, intent).setup().get()
            var sheet: ScheduleSheet? = null
            idleUntil {
                sheet = screen.supportFragmentManager.findFragmentByTag(ScheduleSheet.TAG) as ScheduleSheet?
                sheet?.view != null
            }
            assertEquals(listOf("Anna", "Anna S."), sheet!!.labels)
            sheet!!.listener!!.onSelect(1)

            assertEquals("com.torritra.ui.activity.main.MainActivity", nextStarted(screen).component!!.className)
            assertEquals(2, ApiEnvironment.getEventId())
            assertEquals("token-2", PreferenceStore.getInstance(app)!!.getString("AccessToken", ""))
        } finally {
            endTest(server)
        }
    }
}
