/*
 * Reacts to a chosen sort by storing it on the target and reloading the list from its first page.
 */
package lounge

import app.event.CallbackTargetTwo
import app.event.PageLoadRunnable

/**
 * The sort picked in the SortBottomSheet opened from [target]'s sort button: kept as its
 * selectedSort, and the list loads again from its first page.
 */
class SortCallbackAdapter(private val target: CallbackTargetTwo) : (Int) -> Unit {
    override fun invoke(sort: Int) {
        target.selectedSort = sort.toString()
        target.page = 1
        target.hasMore = true
        // Loading is flagged before the load starts, and run() is called directly, so the load
        // runs on the calling thread.
        target.isLoading = true
        PageLoadRunnable(target, 2).run()
    }
}
