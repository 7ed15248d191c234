/*
 * Opens settings and waits for the notification fragment's settings to load. It then turns the Q&A
 * switch off, saves, and reads the server's settings to find Q&A off and polls still on.
 */
package app.settings

import com.torritra.hrtech.R
import com.torritra.models.common.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.waitFor
import testsupport.inProfileSection
import testsupport.all

@RunWith(RobolectricTestRunner::class)
class SettingsNotificationFragmentTest {

    @Test
    fun theNotificationSettingsAreSavedOnTheServer() {
        inProfileSection(R.id.txtSettings) { _, activity ->
            val root = activity.window.decorView
            val notifications = waitFor(root) { activity.supportFragmentManager.all().filterIsInstance<SettingsNotificationFragment>().firstOrNull()?.takeIf { it.view != null } }
            waitFor(root) { notifications.viewModel.webSettingsDetail.value }
            assertEquals(true, notifications.binding.showQnaSwitch.isChecked)
            notifications.binding.showQnaSwitch.performClick()
            notifications.binding.saveButton.performClick()
            waitFor(root) { notifications.viewModel.sectionUpdateResponse.value }
            // Waits both for the response and for the save button to be enabled again before
            // reading the server's state.
            waitFor(root) { notifications.binding.saveButton.isEnabled.takeIf { it } }
            val kept = appComponentSettings()
            assertEquals(false, kept.showQNA)
            assertEquals(true, kept.showPoll)
        }
    }

    /**
     * Creates a fresh view model and blocks on getWebSettings, so the read comes from the server.
     * The !! throw if the response has no data.
     */
    private fun appComponentSettings() = testsupport.appComponent().viewModelFactory()
        .create(com.torritra.viewmodels.profile.ProfileSectionsViewModel::class.java)
        .repository.apiService.getWebSettings(Request()).blockingGet().success!!.data!!
}
