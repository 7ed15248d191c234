package app.event

import adapters.AgendaAdapter
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import app.schedule.FilterBottomSheet
import fragments.SessionFilterFragment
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
            assertTrue(waitUntil { rows.itemCount == 5 })

            agenda.getBinding().searchField.setText("AI")
            agenda.getBinding().searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertTrue(waitUntil { rows.itemCount == 1 })
            assertEquals("Hiring with AI: a panel", rows.agendaList[0]!!.title)

            agenda.getBinding().searchField.setText("no such session")
            agenda.getBinding().searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertTrue(waitUntil { rows.itemCount == 0 })
            assertTrue(agenda.getBinding().emptyView.isShown)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theFilterSheetNarrowsTheAgendaToATrackAndADay() {
        val server = startServer()
        try {
            val main = openMainScreen(server)
            main.openTab("AGENDA")
            val agenda = main.currentFragment as ResultTarget
            val rows = agenda.getBinding().rvSessions.adapter as AgendaAdapter
            assertTrue(waitUntil { rows.itemCount == 5 })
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
            assertEquals(listOf(102, 103, 105), rows.agendaList.map { it!!.agendaId }.sortedBy { it })

            // Then the last day of the agenda, as well as the track.
            val first = sheet
            agenda.getBinding().actionView.performClick()
            assertTrue(waitUntil { sheet = agenda.childFragmentManager.findFragmentByTag(FilterBottomSheet.TAG) as FilterBottomSheet?; sheet !== first && sheet?.view != null })
            sheet!!.layoutBottomSheetDorteRexBinding.filterViewPager.currentItem = 3
            val days = sheet!!.filterTabs[3].fragment as SessionFilterFragment
            assertTrue(waitUntil { (days.categoryAdapter?.itemCount ?: 0) == 3 })
            (days.binding.rvFilterTags.layOut().findViewHolderForAdapterPosition(2)!!.itemView as CheckBox).isChecked = true
            sheet!!.layoutBottomSheetDorteRexBinding.btnApply.performClick()
            assertTrue(waitUntil { rows.itemCount == 2 })
            assertEquals(listOf(103, 105), rows.agendaList.map { it!!.agendaId }.sortedBy { it })
        } finally {
            server.stop()
        }
    }
}
