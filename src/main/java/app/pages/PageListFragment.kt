/*
 * Base fragment that keeps the page counter; loadNextPage only advances it.
 */
package app.pages

import app.event.ListingFragment

/**
 * A list page loaded a page at a time: the callback dispatcher (kind 28) shows the progress bar
 * and, half a second later, asks for the next page ([loadNextPage], through LoadMoreRunnable)
 * when the user scrolls to the bottom. The rows and the call come from the screen built on it.
 */
open class PageListFragment : ListingFragment() {

    /** The page asked for next. */
    @JvmField
    var page = 1

    /** Asks for page [page] + 1; a screen built on this one makes the call. */
    override fun loadNextPage() {
        // Starting from 1, the first call makes page 2; the field is public, so a screen can reset
        // it.
        page++
    }
}
