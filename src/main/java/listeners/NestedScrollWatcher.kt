package listeners

import androidx.core.widget.NestedScrollView

/**
 * Tells a [NestedScrollListener] when a scroll view reaches the end of its content (true) and when
 * it leaves it again (false), once per change.
 */
object NestedScrollWatcher {
    @JvmStatic
    fun watch(view: NestedScrollView, listener: NestedScrollListener) {
        var atEnd: Boolean? = null
        view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val content = v.getChildAt(v.childCount - 1) ?: return@OnScrollChangeListener
            val reached = scrollY + v.height >= content.bottom
            if (reached != atEnd) {
                atEnd = reached
                listener.onScrollBoundaryChanged(reached)
            }
        })
    }
}
