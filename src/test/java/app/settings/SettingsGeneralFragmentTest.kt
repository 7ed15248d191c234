/*
 * Tests the general settings of the profile sections against a server started for each test.
 * Deleting the user's data and logging out must each end on the log-in screen, and a feature
 * switch must be written to the server. openGeneralSettings marks the user as logged in, starts
 * ProfileSectionsActivity on the settings section and waits until SettingsGeneralFragment has a
 * view. confirmation waits until the confirm dialog carries its listener, so the test can confirm
 * by calling it directly. The server tests stop the server in finally through endTest, even when
 * an assertion fails.
 */
package app.settings

import android.content.Intent
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import app.dialogs.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import com.torritra.hrtech.R
import com.torritra.models.common.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.withInternet
import testsupport.idleUntil
import testsupport.logIn
import testsupport.nextStarted
import testsupport.endTest
import testsupport.startServer
import util.PreferenceStore
import testsupport.waitFor
import testsupport.inProfileSection
import testsupport.all

@RunWith(RobolectricTestRunner::class)
class SettingsGeneralFragmentTest {

    /** Settings > General of the profile sections, as a logged-in user opens it. */
    private fun openGeneralSettings(): Pair<ProfileSectionsActivity, SettingsGeneralFragment> {
        val app = RuntimeEnvironment.getApplication()
        // Writes the logged-in flag before the activity is built, so it is already set when the
        // screen starts.
        PreferenceStore.getInstance(app)!!.putBoolean("IsLoggedIn", true)
        val intent = Intent(app, ProfileSectionsActivity::class.java).putExtra("SECTION", "SETTINGS_FRAGMENT")
        val screen = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
        var general: SettingsGeneralFragment? = null
        // Re-reads the fragment on every pass because it may be added after the first idle; a
        // non-null view shows it has been created.
        idleUntil {
            general = screen.supportFragmentManager.all().filterIsInstance<SettingsGeneralFragment>().firstOrNull()
            general?.view != null
        }
        return screen to general!!
    }

    /** The confirmation the tapped action shows. */
    private fun confirmation(screen: ProfileSectionsActivity): ConfirmDialog {
        var confirm: ConfirmDialog? = null
        idleUntil {
            // Looks the dialog up by ConfirmDialog.TAG. The wait also covers its listener, because
            // onConfirm is called on that listener directly.
            confirm = screen.supportFragmentManager.findFragmentByTag(ConfirmDialog.TAG) as ConfirmDialog?
            confirm?.optionsItemClickListener != null
        }
        return confirm!!
    }

    @Test
    fun deletingMyDataLogsTheUserOut() {
        val server = startServer()
        try {
            withInternet()
            // Keeps the returned token to compare with the one stored after the data is deleted.
            val token = logIn(server, "anna.schmidt@example.com")
            val app = RuntimeEnvironment.getApplication()
            val (screen, general) = openGeneralSettings()
            general.binding.deleteMyData.performClick()
            val confirm = confirmation(screen)
            // Calls the listener's onConfirm instead of clicking a button in the dialog.
            confirm.optionsItemClickListener!!.onConfirm()

            val toLogIn = nextStarted(screen)
            assertEquals(LoginActivity::class.java.name, toLogIn.component!!.className)
            assertTrue(screen.isFinishing)
            // Building LoginActivity runs its start-up, and the next two assertions depend on it.
            Robolectric.buildActivity(LoginActivity::class.java, toLogIn).setup()
            // The default is true, so this passes only if the flag was actually stored as false.
            assertEquals(false, PreferenceStore.getInstance(app)!!.getBoolean("IsLoggedIn", true))
            // The log-in screen's state call hands out a new visitor's token in place of the user's.
            assertNotEquals(token, PreferenceStore.getInstance(app)!!.getString("AccessToken", ""))
        } finally {
            endTest(server)
        }
    }

    @Test
    fun theUserLogsOut() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "anna.schmidt@example.com")
            val (screen, general) = openGeneralSettings()
            general.binding.logOut.performClick()
            val confirm = confirmation(screen)
            // The server forgets the token: a call with it is refused.
            val profileCalls = general.viewModel.profileRepository.api
            // Calling before confirming shows, through a null error, that the token still works.
            // The same api object is reused after the log-out.
            assertEquals(null, profileCalls.getWebSettings(Request()).blockingGet().error)
            confirm.optionsItemClickListener!!.onConfirm()

            val toLogIn = nextStarted(screen)
            assertEquals(LoginActivity::class.java.name, toLogIn.component!!.className)
            // The extra defaults to false, so only an intent that carries it as true passes.
            assertTrue(toLogIn.getBooleanExtra("IS_FROM_LOGOUT", false))
            // After confirming, the same call with the same api object is refused with code 401.
            assertEquals("401", profileCalls.getWebSettings(Request()).blockingGet().error!!.code)
        } finally {
            endTest(server)
        }
    }

    @Test
    fun aFeatureSwitchIsSavedOnTheServer() {
        inProfileSection(R.id.txtSettings) { _, profile ->
            val root = profile.window.decorView
            val general = waitFor(root) { profile.supportFragmentManager.all().filterIsInstance<SettingsGeneralFragment>().firstOrNull()?.takeIf { it.view != null } }
            // Waits for webSettingsUpdate to get a value before reading the switch states.
            waitFor(root) { general.viewModel.webSettingsUpdate.value }
            // The switches show the settings the server keeps (all on for Anna).
            val switches = general.binding.run { listOf(reactionSentimentSwitch, qnaSwitch, pollSwitch) }
            assertEquals(listOf(true, true, true), switches.map { it.isChecked })
            // Only the poll switch is flipped; the read-back checks that the other two stayed on.
            general.binding.pollSwitch.performClick()
            // Waits for webSettingsSaved to get a value before reading back.
            waitFor(root) { general.viewModel.webSettingsSaved.value }
            // The server keeps it and the other two: the settings the screen loads on opening say so.
            val kept = general.viewModel.profileRepository.api.getWebSettings(Request()).blockingGet().success!!.data!!
            assertEquals(listOf(true, true, false), listOf(kept.showReactionSentiment, kept.showQNA, kept.showPoll))
        }
    }
}
