/*
 * Only a Boolean true shows the progress layout; false, null or any other value hides it, and a
 * missing binding makes the call do nothing.
 */
package consumers

import android.view.View
import app.event.ResultsFragment
import io.reactivex.functions.Consumer

/**
 * Follows the loading state of a results page's exhibitor list (the fragment's own view model):
 * the load-more progress shows while a load runs and hides when it ends.
 */
class ExhibitorStateConsumer(private val fragment: ResultsFragment) : Consumer<Any?> {
    override fun accept(state: Any?) {
        fragment.binding?.progressLayout?.visibility = if (state == true) View.VISIBLE else View.GONE
    }
}
