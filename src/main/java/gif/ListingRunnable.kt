/*
 * For kind 1 on an attached fragment, scrolls the list to its last item: 5 items scroll to
 * position 4, and an empty or adapterless list stays put.
 */
package gif

import app.gif.GifPickerFragment

/** Runs after [fragment]'s list was pushed up ([kind] 1): scrolls to its newest message. */
class ListingRunnable(private val fragment: GifPickerFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 1 || !fragment.isAdded) return
        val count = fragment.binding.contentView.adapter?.itemCount ?: 0
        if (count > 0) fragment.binding.contentView.scrollToPosition(count - 1)
    }
}
