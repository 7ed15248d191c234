/*
 * Reports whether a NestedScrollView is at the end of its content, calling the listener only when
 * that state changes from one scroll event to the next.
 */
package com.google.common.reflect

import androidx.core.widget.NestedScrollView
import listeners.NestedScrollListener

/** The optimised build's helper that tells a listener when a nested scroll view reaches or leaves the end of its content. */
object c_2 {
    @JvmStatic
    fun j(view: NestedScrollView, listener: NestedScrollListener) {
        // Starts as null so the first scroll event always reports, whether or not the view is at
        // the end.
        var atEnd: Boolean? = null
        view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            val now = !v.canScrollVertically(1)
            if (now != atEnd) {
                atEnd = now
                listener.onScrollBoundaryChanged(now)
            }
        })
    }
}
