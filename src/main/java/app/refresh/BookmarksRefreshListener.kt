/*
 * The order is: empty the list, notify the adapter, reset the paging fields to the first page with
 * no known total, and only then call loadBookmarks.
 */
package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.settings.BookmarksBoothTabFragment

/**
 * Pull-to-refresh of the bookmarked booths: empties the list, starts again from the first page and reloads it without the placeholder rows.
 */
class BookmarksRefreshListener(private val fragment: BookmarksBoothTabFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.exhibitors.clear()
        // Notifying right away keeps the adapter's row count in step with the emptied list; when
        // there is no adapter yet, this step is skipped.
        fragment.binding.bookmarksList.adapter?.notifyDataSetChanged()
        fragment.currentPage = 1
        fragment.totalPages = 0
        fragment.hasMorePages = true
        fragment.loading = false
        fragment.loadBookmarks(false)
    }
}
