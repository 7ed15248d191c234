package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.settings.BookmarksBoothTabFragment
import app.timezone.BookmarksAdapter

/**
 * Pull-to-refresh of the bookmarked booths: empties the list (the adapter holds the fragment's
 * list), starts again from the first page and reloads it without the placeholder rows.
 */
class BookmarksRefreshListener(private val fragment: BookmarksBoothTabFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (fragment.binding.bookmarksList.adapter as? BookmarksAdapter)?.let {
            it.exhibitors.clear()
            it.notifyDataSetChanged()
        }
        fragment.currentPage = 1
        fragment.totalPages = 0
        fragment.hasMorePages = true
        fragment.loading = false
        fragment.loadBookmarks(false)
    }
}
