package app.settings

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import app.dialogs.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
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

@RunWith(RobolectricTestRunner::class)
class SettingsGeneralFragmentTest {

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun deletingMyDataLogsTheUserOut() {
        val server = startServer()
        try {
            withInternet()
            val token = logIn(server, "anna.schmidt@example.com")
            val app = RuntimeEnvironment.getApplication()
            PreferenceStore.getInstance(app)!!.putBoolean("IsLoggedIn", true)
            val intent = Intent(app, ProfileSectionsActivity::class.java).putExtra("SECTION", "SETTINGS_FRAGMENT")
            val screen = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
            var general: SettingsGeneralFragment? = null
            idleUntil {
                general = screen.supportFragmentManager.all().filterIsInstance<SettingsGeneralFragment>().firstOrNull()
                general?.view != null
            }
            general!!.binding.deleteMyData.performClick()
            var confirm: ConfirmDialog? = null
            idleUntil {
                confirm = screen.supportFragmentManager.findFragmentByTag(ConfirmDialog.TAG) as ConfirmDialog?
                confirm?.optionsItemClickListener != null
            }
            confirm!!.optionsItemClickListener!!.onConfirm()

            val toLogIn = nextStarted(screen)
            assertEquals(LoginActivity::class.java.name, toLogIn.component!!.className)
            assertTrue(screen.isFinishing)
            Robolectric.buildActivity(LoginActivity::class.java, toLogIn).setup()
            assertEquals(false, PreferenceStore.getInstance(app)!!.getBoolean("IsLoggedIn", true))
            // The log-in screen's state call hands out a new visitor's token in place of the user's.
            assertNotEquals(token, PreferenceStore.getInstance(app)!!.getString("AccessToken", ""))
        } finally {
            endTest(server)
        }
    }
}
