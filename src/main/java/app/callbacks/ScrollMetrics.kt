package app.callbacks

import androidx.core.widget.NestedScrollView

/** Measures of a scrolled view that the paging listeners compare the scroll position with. */
object ScrollMetrics {

    /** The measured height of the child [fromEnd] places from the end of [view] (1: the last one). */
    @JvmStatic
    fun lastChildHeight(view: NestedScrollView, fromEnd: Int): Int =
        view.getChildAt(view.childCount - fromEnd).measuredHeight
}
