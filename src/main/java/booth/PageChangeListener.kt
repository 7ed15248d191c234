package booth

import androidx.viewpager.widget.ViewPager

/**
 * The moderated questions' pager listener (DeferredAction, kind 9). The tabs follow the pages
 * through TabLayout's own listener, so a page change needs nothing more here.
 */
class PageChangeListener : ViewPager.SimpleOnPageChangeListener()
