package app.callbacks

import android.view.ViewGroup

/**
 * Scroll arithmetic of the paged lists' load-more listeners.
 */
object ScrollHelper {

    /**
     * The height of [container]'s child [fromEnd] places from its end (1: the last child), which
     * for a scroll view is how far its content reaches; 0 when there is no such child.
     */
    @JvmStatic
    fun getScrollRange(container: ViewGroup, fromEnd: Int): Int =
        container.getChildAt(container.childCount - fromEnd)?.measuredHeight ?: 0
}
