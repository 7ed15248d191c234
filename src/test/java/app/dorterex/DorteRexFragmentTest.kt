package app.dorterex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.openBooths
import testsupport.rowWithText
import testsupport.filterBy
import testsupport.idleUntil
import testsupport.rowTexts
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class DorteRexFragmentTest {

    @Test
    fun theBoothsTabListsTheEventsBooths() {
        val server = startServer()
        try {
            val booths = openBooths(server)
            assertEquals(listOf("Acme HR Cloud", "TalentBridge", "LearnLoop"), booths.exhibitors.map { it?.name })
            rowWithText(booths.binding.rvBooths, "LearnLoop")
        } finally {
            server.stop()
        }
    }

    @Test
    fun theFilterListsTheBoothsOfAPickedCategory() {
        val server = startServer()
        try {
            val booths = openBooths(server)
            booths.filterBy(0, "Recruiting")
            idleUntil { rowTexts(booths.binding.rvBooths) == listOf("TalentBridge") }
            assertEquals(listOf("Recruiting"), booths.categoryList)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theFilterListsTheBoothsWithAPickedTag() {
        val server = startServer()
        try {
            val booths = openBooths(server)
            booths.filterBy(1, "Learning")
            idleUntil { rowTexts(booths.binding.rvBooths) == listOf("LearnLoop") }
        } finally {
            server.stop()
        }
    }
}
