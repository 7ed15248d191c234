/*
 * Checks the happening-now tab against the agenda. First it waits for the agenda's seven sessions
 * and works out which ones run at this moment from their start and end milliseconds. Then it opens
 * the happening-now tab and expects exactly those session ids, in the same order.
 */
package app.event

import adapters.AgendaAdapter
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
class HappeningNowFragmentTest {

    @Test
    fun happeningNowListsTheAgendasSessionsLiveNow() {
        val server = startServer()
        try {
            val main = openMainScreen(server)
            main.openTab("AGENDA")
            val agenda = (main.currentFragment as ResultTarget).getBinding().rvSessions.adapter as AgendaAdapter
            assertTrue(waitUntil { agenda.itemCount == 7 })
            // Now is read once, so every session is judged at the same instant. The span is
            // half-open: a session ending at exactly now is already over, and one starting at
            // exactly now is live.
            val now = System.currentTimeMillis()
            val liveNow = agenda.agendaList.filter {
                it!!.agendaInfo!!.startTimeMilli!!.toLong() <= now && now < it.agendaInfo!!.endTimeMilli!!.toLong()
            }.map { it!!.agendaId }

            main.openTab("HAPPENING_NOW")
            val page = main.currentFragment as HappeningNowFragment
            assertTrue(waitUntil { page.fragmentLayoutBinding.recyclerView.adapter != null })
            val rows = page.fragmentLayoutBinding.recyclerView.adapter as AgendaAdapter
            // The whole id list is compared, so order counts: the page must keep the agenda's
            // order.
            assertEquals(liveNow, rows.agendaList.map { it!!.agendaId })
        } finally {
            server.stop()
        }
    }
}
