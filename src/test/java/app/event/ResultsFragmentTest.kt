/*
 * Opens the home screen's people tab and checks that the speakers list shows the event's two
 * speakers in order.
 */
package app.event

import app.timezone.SpeakersAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.idleUntil
import testsupport.openHome
import testsupport.rowsOf
import testsupport.shownTexts
import testsupport.startServer
import testsupport.tapTab

@RunWith(RobolectricTestRunner::class)
class ResultsFragmentTest {

    @Test
    fun peopleTabListsTheEventsSpeakers() {
        val server = startServer()
        try {
            val home = openHome(server)
            home.tapTab("PEOPLE")
            idleUntil { home.rowsOf<SpeakersAdapter>().isNotEmpty() }
            // flatMap joins every text of every row, so each speaker row must show only the
            // speaker's name.
            assertEquals(listOf("Ravi Menon", "Mei Tan"), home.rowsOf<SpeakersAdapter>().flatMap { shownTexts(it) })
        } finally {
            server.stop()
        }
    }
}
