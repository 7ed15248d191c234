package app.event

import adapters.AgendaAdapter
import android.view.inputmethod.EditorInfo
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
}
