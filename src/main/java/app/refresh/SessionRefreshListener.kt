/*
 * The refresh flag and all the paging fields are reset before loadSessions is called.
 */
package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.schedule2.MySessionFragment

/** Pulling the schedule down loads it again from the first page. */
class SessionRefreshListener(val fragment: MySessionFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.isRefreshing = true
        // Paging here restarts at page 0 and offset 0, unlike the lists above that start at 1;
        // clearing isLastPage lets later pages load again.
        fragment.page = 0
        fragment.offset = 0
        fragment.isLastPage = false
        fragment.loadSessions()
    }
}
