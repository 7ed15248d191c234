/*
 * Checks the language and time zone screen and the 24-hour clock switch against the stub server.
 * The first test picks a time zone in the picker sheet and a language in the language sheet,
 * saves, and expects the activity to start MainActivity and finish. The second test flips the
 * clock switch. Both read results back through keptSettings, which calls getWebSettings through
 * the profile sections view model's repository.
 */
package app.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.schedule.LanguageTimezoneBottomSheet
import app.schedule.TimezonePickerSheet
import com.torritra.hrtech.R
import com.torritra.models.common.Request
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.appComponent
import testsupport.layOut
import testsupport.texts
import testsupport.waitFor
import testsupport.inProfileSection
import testsupport.all
import testsupport.remade

@RunWith(RobolectricTestRunner::class)
class LanguageTimezoneFragmentTest {

    /**
     * Makes a fresh view model on each call, so the values read are the server's and not the
     * screen's.
     */
    private fun keptSettings() = appComponent().viewModelFactory().create(ProfileSectionsViewModel::class.java)
        .repository.apiService.getWebSettings(Request()).blockingGet().success!!.data!!

    @Test
    fun aNewTimeZoneIsSavedAndTheMainScreenReopens() {
        inProfileSection(R.id.txtLanguageTimezone) { _, activity ->
            val root = activity.window.decorView
            val screen = waitFor(root) { activity.supportFragmentManager.all().filterIsInstance<LanguageTimezoneFragment>().firstOrNull()?.takeIf { it.view != null } }
            // Waits for the activity's timezoneList to fill before the picker is opened, since the
            // test needs its rows.
            waitFor(root) { activity.timezoneList.takeIf { it.isNotEmpty() } }
            screen.binding.llTimezone.performClick()
            val sheet = waitFor(root) { activity.supportFragmentManager.findFragmentByTag(TimezonePickerSheet.TAG) as TimezonePickerSheet? }
            val sheetRoot = sheet.dialog!!.window!!.decorView
            // The sheet lives in its own dialog window, so the wait polls that window's decor view
            // and not the activity's.
            val rows = waitFor(sheetRoot) { sheetRoot.findViewById<RecyclerView>(R.id.rvTimezone)?.takeIf { it.childCount > 0 } }
            // A row counts as the Singapore row if any of its texts contains the word; the click
            // goes to its R.id.item child.
            val singapore = (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).any { t -> t.contains("Singapore") } }
            singapore.findViewById<View>(R.id.item)!!.performClick()
            assertEquals("Asia/Singapore", screen.selectedTimezone!!.name)
            // A sheet the system makes again lists the time zones too.
            val again = sheet.remade().apply { show(activity.supportFragmentManager, "again") }
            // The re-made sheet must build its own rows in its own window, which the wait checks.
            waitFor(root) { again.dialog?.window?.decorView?.findViewById<RecyclerView>(R.id.rvTimezone)?.takeIf { it.childCount > 0 } }
            again.dismiss()

            // Deutsch, checked in the language sheet, is what Confirm hands on.
            screen.binding.llLanguage.performClick()
            // The language sheet is added under its class's simple name as the tag.
            val languageSheet = waitFor(root) { activity.supportFragmentManager.findFragmentByTag(LanguageTimezoneBottomSheet::class.java.simpleName) as LanguageTimezoneBottomSheet? }
            val languages = languageSheet.layoutBottomSheetBinding.shimmerView
            // layOut() runs on every poll so that newly bound rows become children before the
            // texts are searched.
            val deutsch = waitFor(root) { languages.layOut(); (0 until languages.childCount).map { languages.getChildAt(it) }.firstOrNull { texts(it).contains("Deutsch") } }
            deutsch.findViewById<View>(R.id.item)!!.performClick()
            languageSheet.layoutBottomSheetBinding.confirmButton.performClick()
            assertEquals("Deutsch", screen.binding.tvLanguage.text.toString())

            screen.binding.btnSave.performClick()
            // Save starts MainActivity and finishes this activity; the server values are read only
            // after that.
            val next = waitFor(root) { shadowOf(activity).nextStartedActivity }
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertTrue(activity.isFinishing)
            assertEquals("Asia/Singapore", keptSettings().timeZoneId)
            assertEquals(35, keptSettings().languageId)
        }
    }

    @Test
    fun theClockSwitchSavesTheTimeFormat() {
        inProfileSection(R.id.txtSettings) { _, activity ->
            val root = activity.window.decorView
            // The stub starts at "24", checked before any UI is touched, so the later "12" shows a
            // change.
            assertEquals("24", keptSettings().timeFormat)
            // Both clock switches start from the navigation call's 24-hour format.
            val settings = waitFor(root) { activity.supportFragmentManager.all().filterIsInstance<SettingsFragment>().firstOrNull()?.takeIf { it.view != null } }
            assertTrue(settings.binding.switch24Hour.isChecked)
            // This is the activity's own switch, not the settings fragment's; clicking it sends
            // the update.
            val clock = activity.binding.switch24Hour
            assertTrue(clock.isChecked)
            clock.performClick()
            // Waits until sectionUpdateResponse holds a value; a null error means the update was
            // accepted.
            waitFor(root) { activity.viewModel.sectionUpdateResponse.value }
            assertEquals(null, activity.viewModel.sectionUpdateResponse.value!!.error)
            assertEquals("12", keptSettings().timeFormat)
        }
    }
}
