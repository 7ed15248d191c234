/*
 * Runs the blocked-users flow against a stub server: a logged-in user opens the settings section
 * of ProfileSectionsActivity, taps the blocked-users entry, and unblocks the only listed user. A
 * UsersViewModel then reads the list again. Each step waits with idleUntil on the state the next
 * step reads, because loading and unblocking finish asynchronously.
 */
package com.torritra.ui.activity.blocked.users

import android.content.Intent
import android.view.View
import app.settings.SettingsGeneralFragment
import com.torritra.hrtech.R
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.torritra.viewmodels.chat.UsersViewModel
import testsupport.appComponent
import testsupport.await
import testsupport.idleUntil
import testsupport.logIn
import testsupport.nextStarted
import testsupport.rowWithText
import testsupport.startServer
import testsupport.withInternet
import testsupport.all

@RunWith(RobolectricTestRunner::class)
class BlockedUsersActivityTest {
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun settingsShowTheBlockedUsersAndUnblockOne() {
        withInternet()
        logIn(server, "anna.schmidt@example.com")
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileSectionsActivity::class.java).putExtra("SECTION", "SETTINGS_FRAGMENT")
        val settings = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
        // The variable lives outside the lambda because the fragment is found only once it is
        // attached. The loop keeps looking until its view exists, so the click has a binding to
        // use.
        var general: SettingsGeneralFragment? = null
        idleUntil {
            general = settings.supportFragmentManager.all().filterIsInstance<SettingsGeneralFragment>().firstOrNull()
            general?.view != null
        }
        general!!.binding.blockedUsers.performClick()
        val screen = Robolectric.buildActivity(BlockedUsersActivity::class.java, nextStarted(settings)).setup().get()
        // The list loads asynchronously. Waiting for at least one row keeps rowWithText from
        // searching an empty recycler.
        idleUntil { (screen.blockedUsersAdapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, screen.binding.rvBlockedUsers.visibility)

        rowWithText(screen.binding.rvBlockedUsers, "Lena Fischer").findViewById<View>(R.id.btnUnblock)!!.performClick()
        idleUntil { screen.binding.tvNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.binding.rvBlockedUsers.visibility)
        // The server keeps it: the list read again is empty.
        val users = appComponent().viewModelFactory().create(UsersViewModel::class.java)
        // A view model made here reads the server again, independent of the screen's own adapter.
        users.loadBlockedUsers()
        assertEquals(emptyList<Any>(), users.blockedUsers.await())
    }
}
