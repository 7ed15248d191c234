/*
 * Calls the lounge fragment's loadMore when run, on whatever thread the runnable was posted to.
 */
package app.event

/**
 * Posted 500 ms after the lounge's scroll view reaches its end (DispatchListener, kind 22): the
 * next page of tables loads. [kind] is the merged lambda's id.
 */
class LoadMoreRunnable(private val fragment: CallbackTargetOne, private val kind: Int) : Runnable {
    override fun run() {
        fragment.loadMore()
    }
}
