package app.event

import app.timezone.SpeakersAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.homeIdleUntil
import testsupport.openHome
import testsupport.rowsOf
import testsupport.homeTexts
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
            homeIdleUntil { home.rowsOf<SpeakersAdapter>().isNotEmpty() }
            assertEquals(listOf("Ravi Menon"), home.rowsOf<SpeakersAdapter>().flatMap { homeTexts(it) })
        } finally {
            server.stop()
        }
    }
}
