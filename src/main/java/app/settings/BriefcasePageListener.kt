/*
 * Remembers the last selected pager position in currentPage, starting at 0 for the first tab;
 * other page events keep SimpleOnPageChangeListener's empty defaults.
 */
package app.settings

import androidx.viewpager.widget.ViewPager

/**
 * Page changes of the briefcase tabs. Each tab loads its own list when it is created (the pager
 * keeps both alive), so turning the page needs no reload; the listener only records the page.
 */
class BriefcasePageListener : ViewPager.SimpleOnPageChangeListener() {
    var currentPage = 0

    override fun onPageSelected(position: Int) {
        currentPage = position
    }
}
