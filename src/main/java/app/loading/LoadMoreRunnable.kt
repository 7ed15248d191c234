/*
 * Delayed paging task; the isAdded check skips fragments removed from their activity during the
 * wait, so a detached page never requests more.
 */
package app.loading

import app.pages.PageListFragment

/** Run half a second after a list page was scrolled to its bottom: the next page is asked for. */
class LoadMoreRunnable(private val fragment: PageListFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.loadNextPage()
    }
}
