/*
 * Serves pages from a fixed list of fragment and title pairs, with the list's order as the tab
 * order. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page is resumed and the others
 * stay at most started.
 */
package app.timezone

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torritra.models.FragmentWithTitle

/**
 * Pages of a tab host (briefcase, session and people tabs): each page is a fragment with the
 * tab title it comes with.
 */
class TabFragmentAdapter(
    fragmentManager: FragmentManager,
    val fragments: List<FragmentWithTitle>,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * A null fragment throws here; FragmentPagerAdapter calls this only when the manager doesn't
     * already hold a fragment for that page.
     */
    override fun getItem(position: Int): Fragment = fragments[position].fragment!!

    override fun getCount(): Int = fragments.size

    /**
     * A null title shows the tab without a label.
     */
    override fun getPageTitle(position: Int): CharSequence? = fragments[position].title
}
