package app.dorterex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.openBooths
import testsupport.rowTexts
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class DorteRexFragmentTest {

    @Test
    fun theBoothsTabListsTheEventsBooths() {
        val server = startServer()
        try {
            val booths = openBooths(server)
            assertEquals(listOf("Acme HR Cloud", "TalentBridge", "LearnLoop"), rowTexts(booths.binding.rvBooths))
        } finally {
            server.stop()
        }
    }
}
