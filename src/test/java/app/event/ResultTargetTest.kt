/*
 * Tests the agenda tab: searching it, and narrowing it with the filter sheet, first by track and
 * then by a time span. Each test waits for all seven sessions before acting, so every count
 * afterwards is a change from that full list. pick drives the date dialog and then the time dialog
 * that a date field opens. The main looper is idled between steps so each dialog has been shown
 * before it is read. It also checks that the dates offered are bounded by the event's first and
 * last day.
 */
package app.event

import adapters.AgendaAdapter
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import app.schedule.FilterBottomSheet
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import com.google.android.material.textfield.TextInputEditText
import event.EndDateFragment
import fragments.SessionFilterFragment
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.layOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.waitUntil
import testsupport.openMainScreen
import testsupport.openTab
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class ResultTargetTest {

    @Test
    fun theAgendaTabListsTheEventsSessionsAndSearchesThem() {
        val server = startServer()
        try {
            val main = openMainScreen(server)
            main.openTab("AGENDA")
            val agenda = main.currentFragment as ResultTarget
            val rows = agenda.getBinding().rvSessions.adapter as AgendaAdapter
            assertTrue(waitUntil { rows.itemCount == 7 })

            agenda.getBinding().searchField.setText("AI")
            // The search is submitted through the editor action, as the keyboard's search key
            // would submit it.
            agenda.getBinding().searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertTrue(waitUntil { rows.itemCount == 1 })
            assertEquals("Hiring with AI: a panel", rows.agendaList[0]!!.title)

            agenda.getBinding().searchField.setText("no such session")
            agenda.getBinding().searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertTrue(waitUntil { rows.itemCount == 0 })
            // With zero results the empty view takes the list's place.
            assertTrue(agenda.getBinding().emptyView.isShown)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theFilterSheetNarrowsTheAgendaToATrackAndATimeSpan() {
        val server = startServer()
        try {
            val main = openMainScreen(server)
            main.openTab("AGENDA")
            val agenda = main.currentFragment as ResultTarget
            val rows = agenda.getBinding().rvSessions.adapter as AgendaAdapter
            assertTrue(waitUntil { rows.itemCount == 7 })
            agenda.getBinding().actionView.performClick()
            var sheet: FilterBottomSheet? = null
            assertTrue(waitUntil { sheet = agenda.childFragmentManager.findFragmentByTag(FilterBottomSheet.TAG) as FilterBottomSheet?; sheet?.view != null })
            val tracks = sheet!!.filterTabs[0].fragment as SessionFilterFragment
            assertTrue(waitUntil { (tracks.categoryAdapter?.itemCount ?: 0) == 2 })
            val list = tracks.binding.rvFilterTags.layOut()
            (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView as CheckBox }
                .first { it.text == "People analytics" }.isChecked = true
            sheet!!.layoutBottomSheetDorteRexBinding.btnApply.performClick()
            assertTrue(waitUntil { rows.itemCount == 3 })
            // The ids are sorted before comparing because only which sessions remain is asserted,
            // not their order.
            assertEquals(listOf(102, 103, 105), rows.agendaList.map { it!!.agendaId }.sortedBy { it })

            // Then the span of the panel on the agenda's last day, picked within the event's days.
            val first = sheet
            agenda.getBinding().actionView.performClick()
            // Reopening the filter creates a new sheet, so the wait holds out for an instance
            // other than the first one.
            assertTrue(waitUntil { sheet = agenda.childFragmentManager.findFragmentByTag(FilterBottomSheet.TAG) as FilterBottomSheet?; sheet !== first && sheet?.view != null })
            // The pager is moved to its fourth page, the date-time page, so that page's view comes
            // up.
            sheet!!.layoutBottomSheetDorteRexBinding.filterViewPager.currentItem = 3
            val dates = sheet!!.filterTabs[3].fragment as EndDateFragment
            assertTrue(waitUntil { dates.view != null })
            val berlin = ZoneId.of("Europe/Berlin")
            // The panel falls on the day after today in Berlin, and its times are given there. For
            // example, 14:00 Berlin is 12:00 in UTC during summer time or 13:00 in winter; pick
            // converts it to the device's zone.
            val panelDay = LocalDate.now(berlin).plusDays(1)
            pick(dates, dates.binding.edtStartTime, panelDay.atTime(14, 0).atZone(berlin))
            pick(dates, dates.binding.edtEndTime, panelDay.atTime(15, 30).atZone(berlin))
            sheet!!.layoutBottomSheetDorteRexBinding.btnApply.performClick()
            assertTrue(waitUntil { rows.itemCount == 1 })
            assertEquals(103, rows.agendaList[0]!!.agendaId)
        } finally {
            server.stop()
        }
    }

    /** Taps [field] and picks [time] (in the device's zone) in its date and time dialogs; the dates offered are the event's. */
    private fun pick(page: EndDateFragment, field: TextInputEditText, time: ZonedDateTime) {
        // The dialogs take local year, month, day, hour and minute, so the instant is moved to the
        // device's zone first.
        val local = time.withZoneSameInstant(ZoneId.systemDefault())
        field.performClick()
        // Idling the main looper runs the posted work that shows the dialog, so the latest dialog
        // is the one just opened.
        shadowOf(Looper.getMainLooper()).idle()
        val dateDialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker's bounds must equal the fragment's start and end dates, so only the event's
        // days can be picked.
        assertEquals(page.startDateMillis.toLong(), dateDialog.datePicker.minDate)
        assertEquals(page.endDateMillis.toLong(), dateDialog.datePicker.maxDate)
        // DatePickerDialog counts months from 0, so March, monthValue 3, is passed as 2.
        dateDialog.updateDate(local.year, local.monthValue - 1, local.dayOfMonth)
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val timeDialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        timeDialog.updateTime(local.hour, local.minute)
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The field must begin with the ISO date, such as 2024-03-05 as LocalDate prints it, and
        // be enabled again before the next pick.
        assertTrue(waitUntil { field.text.toString().startsWith(local.toLocalDate().toString()) && field.isEnabled })
    }
}
