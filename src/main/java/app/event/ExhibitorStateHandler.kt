/*
 * Shows the results page's load-more progress only while the emitted state is Boolean true; false,
 * null or any other value hides it, and a missing binding changes nothing.
 */
package app.event

import android.view.View
import io.reactivex.functions.Consumer

/**
 * Follows the loading state of a results page's exhibitor list loaded through the view model that
 * [mode] names (1: the multi-purpose one): the load-more progress shows while a load runs and
 * hides when it ends.
 */
class ExhibitorStateHandler(private val fragment: ResultsFragment, val mode: Int) : Consumer<Any?> {
    override fun accept(state: Any?) {
        fragment.binding?.progressLayout?.visibility = if (state == true) View.VISIBLE else View.GONE
    }
}
