package app.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torritra.hrtech.R
import com.torritra.models.common.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.logIn
import testsupport.openProfileSection
import testsupport.startServer
import testsupport.waitFor
import testsupport.withInternet

@RunWith(RobolectricTestRunner::class)
class SettingsNotificationFragmentTest {

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun theNotificationSettingsAreSavedOnTheServer() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "anna.schmidt@example.com")
            val activity = openProfileSection(R.id.txtSettings)
            val root = activity.window.decorView
            val notifications = waitFor(root) { activity.supportFragmentManager.all().filterIsInstance<SettingsNotificationFragment>().firstOrNull()?.takeIf { it.view != null } }
            waitFor(root) { notifications.viewModel.webSettingsDetail.value }
            assertEquals(true, notifications.binding.showQnaSwitch.isChecked)
            notifications.binding.showQnaSwitch.performClick()
            notifications.binding.saveButton.performClick()
            waitFor(root) { notifications.viewModel.sectionUpdateResponse.value }
            waitFor(root) { notifications.binding.saveButton.isEnabled.takeIf { it } }
            val kept = appComponentSettings()
            assertEquals(false, kept.showQNA)
            assertEquals(true, kept.showPoll)
        } finally {
            server.stop()
        }
    }

    private fun appComponentSettings() = testsupport.appComponent().viewModelFactory()
        .create(com.torritra.viewmodels.profile.ProfileSectionsViewModel::class.java)
        .repository.apiService.getWebSettings(Request()).blockingGet().success!!.data!!
}
