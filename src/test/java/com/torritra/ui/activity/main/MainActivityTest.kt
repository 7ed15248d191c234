/*
 * Robolectric tests drive the home screen against a test server started for each test: opening it,
 * switching its tabs, and following its header, profile and notification buttons into the screens
 * they start. Each test builds the home screen through openHome. It then either waits for a
 * fragment or reads the intent the activity tried to start, and where the next screen matters,
 * builds that activity from the same intent. Asynchronous results are awaited with idleUntil
 * rather than asserted at once.
 */
package com.torritra.ui.activity.main

import android.graphics.Typeface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.PeopleTabsFragment
import com.torritra.hrtech.R
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import app.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.openHome
import testsupport.shownTexts
import testsupport.startServer
import testsupport.tapTab

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own server, and
     * the After method stops it even when an assertion fails.
     */
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun homeShowsTheEventAndItsTabsAndATapSwitchesTheTab() {
        val home = openHome(server)
        val texts = shownTexts(home.window.decorView)
        assertTrue(texts.containsAll(listOf("HR Tech Summit", "RECEPTION", "AGENDA", "PEOPLE", "VIRTUAL_BOOTH", "More")))
        assertTrue(home.tabs.none { it.tabOrignalName == "SCAN_LEADS" }) // for booth members only
        home.tapTab("PEOPLE")
        // The tab swap commits a fragment transaction, so the test waits for the container to hold
        // the people fragment instead of checking right away.
        idleUntil { home.supportFragmentManager.findFragmentById(R.id.frameContainer) is PeopleTabsFragment }
    }

    @Test
    fun theEmbeddedAppTabOpensTheOrganisersWebApp() {
        val home = openHome(server)
        home.tapTab("Embed Your App")
        // The embedded-app tab starts a view intent; the test reads its data string off the
        // activity's shadow without opening anything.
        assertEquals("https://apps.example.com/hrtech-summit", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun eventHeaderOpensTheDescriptionWithTheSponsorLogos() {
        val home = openHome(server)
        home.findViewById<android.view.View>(R.id.eventHeader)!!.performClick()
        val dialog = home.descDialog!!
        assertTrue(dialog.isShowing)
        val description = dialog.findViewById<TextView>(R.id.txtEventDescription)!!.text.toString()
        assertTrue(description, description.startsWith("Three days of talks, booths and meetings"))
        // The count of the sponsor logo pager's adapter is the number of logos the event carries,
        // two here.
        assertEquals(2, dialog.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerLogo)!!.adapter!!.count)
        dialog.findViewById<android.view.View>(R.id.tvClosePopup)!!.performClick()
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun profileMenuOpensTheChosenSection() {
        val home = openHome(server)
        home.findViewById<android.view.View>(R.id.imgProfile)!!.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ProfileSectionsActivity::class.java.name, next.component!!.className)
        // The profile screen is built from the very intent the home screen started, so any extras
        // it reads arrive as they would in the app.
        val profile = Robolectric.buildActivity(ProfileSectionsActivity::class.java, next).setup().get()
        profile.findViewById<android.view.View>(R.id.headerActionView)!!.performClick()
        profile.popupWindow!!.contentView.findViewById<TextView>(R.id.txtSettings)!!.performClick()
        idleUntil { profile.supportFragmentManager.fragments.any { it is SettingsFragment && it.isResumed } }
        assertEquals("Settings", profile.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
    }

    @Test
    fun notificationsListTheUsersNoticesAndMarkAllRead() {
        val home = openHome(server)
        home.findViewById<android.view.View>(R.id.imgNotification)!!.performClick()
        val screen = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvNotifications)!!
        // This local function is re-run on each poll, so it sees rows the recycler adds after the
        // list loads; it takes each visible row's standard text1 title.
        fun titles() = (0 until list.childCount).map { list.getChildAt(it)!!.findViewById<TextView>(android.R.id.text1)!! }
        idleUntil { titles().isNotEmpty() }
        assertTrue(shownTexts(list).contains("Welcome to HR Tech Summit"))
        // The test treats a bold title as an unread notice: every notice starts bold, and after
        // Mark all read none is.
        assertTrue(titles().all { it.typeface?.style == Typeface.BOLD })
        screen.findViewById<TextView>(R.id.txtMarkAllRead)!!.performClick()
        idleUntil { titles().isNotEmpty() && titles().none { it.typeface?.style == Typeface.BOLD } }
    }
}
