package listeners

import androidx.core.widget.NestedScrollView

/**
 * Watches whether a scroll view has reached the end of its content: the listener hears each change,
 * true when no more scrolling down is possible, false when it is again. It listens through the
 * view tree, so the view's own OnScrollChangeListener stays free for the screen.
 */
object NestedScrollBoundary {

    @JvmStatic
    fun watch(view: NestedScrollView, listener: NestedScrollListener) {
        var atBoundary: Boolean? = null
        view.viewTreeObserver.addOnScrollChangedListener {
            val now = !view.canScrollVertically(1)
            if (now != atBoundary) {
                atBoundary = now
                listener.onScrollBoundaryChanged(now)
            }
        }
    }
}
