/*
 * A comparator that never orders anything: compare returns 0 for every pair, nulls included.
 */
package app.ui

/**
 * The order of Exhibitor Central's analytics rows: every pair compares equal, so a stable sort
 * keeps the server's order.
 */
class DeferredRunnable<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = 0
}
