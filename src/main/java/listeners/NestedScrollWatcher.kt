/*
 * Each call adds a view-tree listener that is never removed. Such a listener fires for any scroll
 * in the window, so only changes in this view's state get through.
 */
package listeners

import androidx.core.widget.NestedScrollView

/**
 * Tells a [NestedScrollListener] when a scroll view reaches the end of its content (true) and when
 * it leaves it again (false), once per change. It listens through the view tree, so the view's own
 * OnScrollChangeListener stays free for the screen (the lists' paging listeners).
 */
object NestedScrollWatcher {
    @JvmStatic
    fun watch(view: NestedScrollView, listener: NestedScrollListener) {
        // Null at first, so the first scroll always reports, on whichever side it lands.
        var atEnd: Boolean? = null
        view.viewTreeObserver.addOnScrollChangedListener {
            val reached = !view.canScrollVertically(1)
            if (reached != atEnd) {
                atEnd = reached
                listener.onScrollBoundaryChanged(reached)
            }
        }
    }
}
