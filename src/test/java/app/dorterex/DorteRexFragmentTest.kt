/*
 * Drives the booths tab against a stub server that each test starts and then stops in a finally
 * block, so a failed assertion still frees it. openBooths yields the booths screen. Tests either
 * read its exhibitors list directly or filter it with filterBy and wait until the shown rows
 * match. The last test follows a chain of started activities: the booth category opens a
 * ViewAllNavigationActivity, whose view-all button opens a SearchActivity. Each activity is built
 * by Robolectric from the intent the previous step started.
 */
package app.dorterex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.openBooths
import testsupport.openBooth
import testsupport.shownTexts
import app.exhibitors.ExhibitorCategoryFragment
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.search.SearchActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
            // assertEquals on lists checks order too, so the three names must come in exactly this
            // sequence. map keeps a null entry as null, which would fail the check.
            assertEquals(listOf("Acme HR Cloud", "TalentBridge", "LearnLoop"), booths.exhibitors.map { it?.name })
            // Its returned row is not used; the call is made only for the check rowWithText itself
            // performs.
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
            // The first argument picks the filter group: this file passes 0 with a category name
            // and 1 with a tag name.
            booths.filterBy(0, "Recruiting")
            // The filtered list updates after the call, so the rows are compared inside idleUntil
            // rather than read once.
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

    @Test
    fun aBoothsCategoryListsItsBoothsAndSearchesTheWholeCategory() {
        val server = startServer()
        try {
            val profile = openBooths(server).openBooth("Acme HR Cloud")
            profile.binding.tvCategory.performClick()
            val main = profile.requireActivity()
            // nextStartedActivity is the intent the category tap produced. setup() takes the
            // activity through its lifecycle, so its fragments exist before they are queried.
            val page = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            val category = page.supportFragmentManager.fragments.filterIsInstance<ExhibitorCategoryFragment>().single()
            // The names are sorted because only membership matters here. The next assertion
            // separately checks which booth comes first in the shown rows.
            idleUntil { category.exhibitors.mapNotNull { it?.name }.sorted() == listOf("Acme HR Cloud", "LearnLoop") }
            assertEquals("Acme HR Cloud", rowTexts(category.binding.rvBooths).first())

            category.binding.btnViewAll.performClick()
            val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
            idleUntil { search.booths.size == 2 && "Acme HR Cloud" in shownTexts(search.binding.rvBooths) }
            // The filter shows the category name, so the search covers the whole category rather
            // than one booth.
            assertEquals("HR Software", search.binding.txtFilter.text.toString())
        } finally {
            server.stop()
        }
    }
}
