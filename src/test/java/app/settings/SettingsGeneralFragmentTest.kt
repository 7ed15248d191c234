package app.settings

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torritra.hrtech.R
import com.torritra.models.common.Request
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.feedOnline
import testsupport.logIn
import testsupport.startServer
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class SettingsGeneralFragmentTest {

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun aFeatureSwitchIsSavedOnTheServer() {
        val server = startServer()
        try {
            feedOnline()
            logIn(server, "anna.schmidt@example.com")
            val intent = Intent(RuntimeEnvironment.getApplication(), ProfileSectionsActivity::class.java)
            val profile = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
            val root = profile.window.decorView
            profile.findViewById<View>(R.id.headerActionView)!!.performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
                .findViewById<View>(R.id.txtSettings)!!.performClick()

            val general = waitFor(root) { all(profile.supportFragmentManager).filterIsInstance<SettingsGeneralFragment>().firstOrNull()?.takeIf { it.view != null } }
            waitFor(root) { general.viewModel.webSettingsSaved.value }
            val poll = general.binding.pollSwitch
            val wanted = !poll.isChecked
            poll.performClick()
            waitFor(root) { general.viewModel.webSettingsUpdate.value }
            // The server keeps it: the settings the screen loads on opening say so.
            val kept = general.viewModel.profileRepository.api.getWebSettings(Request()).blockingGet()
            assertEquals(wanted, kept.success!!.data!!.showPoll)
        } finally {
            server.stop()
        }
    }
}
