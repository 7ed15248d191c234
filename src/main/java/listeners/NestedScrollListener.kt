/*
 * Single-method callback, usable as a lambda, that NestedScrollWatcher calls on each boundary
 * change.
 */
package listeners

/** Told when a nested scroll view reaches ([atBoundary] true) or leaves the end of its content. */
fun interface NestedScrollListener {
    fun onScrollBoundaryChanged(atBoundary: Boolean)
}
