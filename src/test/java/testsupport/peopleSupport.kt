/*
 * Helpers that reach main-screen pages by tapping rows. rowWithText scrolls a list one position at
 * a time and lays it out in a 2000 by 8000 box until a row holding a TextView with exactly that
 * text appears. openMainTab, openContest and openAttendeesPage call it after openMainScreen. They
 * then wait for each screen's data before returning.
 */
package testsupport

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.ui.activity.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Lays [list] out large enough to bind every row, and returns the row view holding [text]. */
fun rowWithText(list: RecyclerView, text: String): View {
    fun has(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
        (v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) })
    // With no adapter or an empty one, the loop does not run and the AssertionError below is
    // thrown.
    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
        // Scrolling to each position before laying out binds the rows around it, so items past the
        // first screenful are reached too.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 2000, 8000)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { has(it) }?.let { return it }
    }
    throw AssertionError("no row shows \"$text\"")
}

/**
 * Logs [email] in, opens the main screen with the network up, and taps the tab [tab] in the tab
 * bar or in the "more" sheet's list.
 */
fun openMainTab(server: StubServer, email: String, tab: String): MainActivity {
    val main = openMainScreen(server, email)
    val binding = main.requireBinding()
    // Only the first four tabs are searched in tabsRecyclerView, and any later one in
    // moreTabsRecyclerView. For example, ENGAGE as the sixth tab is looked for in the more list.
    val list = if (main.tabs.take(4).any { it.tabOrignalName == tab }) binding.tabsRecyclerView else binding.moreTabsRecyclerView
    rowWithText(list, tab).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return main
}

/** From the ENGAGE tab, opens the contest [name] and waits for its entries feed. */
fun openContest(server: StubServer, email: String, name: String): com.torritra.ui.activity.ContestNavigationActivity {
    val main = openMainTab(server, email, "ENGAGE")
    val list = (main.currentFragment as app.contest.ui.ContestListFragment).fragmentLayoutBinding.contestList
    idleUntil { list.adapter is contestadapters.ContestListAdapter }
    rowWithText(list, name).performClick()
    // The row click only records the intent, so the contest activity is built from it here.
    val contest = Robolectric.buildActivity(com.torritra.ui.activity.ContestNavigationActivity::class.java,
        shadowOf(main).nextStartedActivity).setup().get()
    idleUntil { ((contest.fragmentNavigator?.currentFragment() as? app.contest.ui.ContestDetailFragment)?.binding?.rvEntries?.adapter?.itemCount ?: 0) > 0 }
    return contest
}

/** Logs [email] in and opens the PEOPLE tab's attendees page, its first attendees shown. */
fun openAttendeesPage(server: StubServer, email: String): Pair<MainActivity, app.event.PeopleListFragment> {
    val main = openMainTab(server, email, "PEOPLE")
    val tabs = main.currentFragment as app.event.PeopleTabsFragment
    // Page 1 of the pager holds the attendees. single() throws if the child manager has no
    // PeopleListFragment or more than one.
    tabs.binding.viewPager.currentItem = 1
    val page = tabs.childFragmentManager.fragments.filterIsInstance<app.event.PeopleListFragment>().single()
    idleUntil { page.attendeeList.isNotEmpty() && page.binding.rvPeople.adapter != null }
    return main to page
}
