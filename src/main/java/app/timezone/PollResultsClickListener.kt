/*
 * One listener class serves both results buttons. kind picks the branch, and the poll is read from
 * the adapter by position when the button is tapped.
 */
package app.timezone

import android.view.View
import com.torritra.hrtech.R

/**
 * The results buttons of an ended poll's card (poll [position]): [kind] 0 shares the results with
 * the attendees ("SHARE_RESULTS" to the adapter's listener), 1 shows or hides them on the card.
 */
class PollResultsClickListener(
    val adapter: PollOptionAdapter,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A position that is no longer in the list ignores the tap.
        val poll = adapter.polls.getOrNull(position) ?: return
        if (kind == 0) {
            // Missing options or a missing id are sent as an empty list and an empty string.
            adapter.callback.onPollAction("", "", "SHARE_RESULTS", poll.option ?: ArrayList(), poll.pollId ?: "")
        } else {
            val yes = adapter.context.getString(R.string.YES_CAPS)
            // The flag flips between the localized YES and NO strings; any value other than YES,
            // null included, becomes YES.
            poll.isShowPollReuslt = if (poll.isShowPollReuslt == yes) adapter.context.getString(R.string.NO_CAPS) else yes
            // Rebinding the row makes the card show the new state.
            adapter.notifyItemChanged(position)
        }
    }
}
