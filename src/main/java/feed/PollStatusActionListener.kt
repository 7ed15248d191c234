/*
 * On a click, compares the status captured at bind time with the localized live label. A live poll
 * is reported to the adapter's callback, and any other poll has its card rebound from the
 * adapter's data.
 */
package feed

import android.view.View
import app.timezone.PollOptionAdapter
import kotlin.jvm.internal.Ref

/**
 * A poll card's cancel button: [status] is the poll's status as the card was last bound. A poll
 * being created or edited drops the changes and the card shows the poll as it was; a live poll's
 * cancel asks the adapter's listener to end it ("CANCEL").
 */
class PollStatusActionListener(
    val status: Ref.ObjectRef<String>,
    val adapter: PollOptionAdapter,
    val holder: PollOptionAdapter.PollViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // position was fixed when the card was bound; if the list has since become shorter,
        // getOrNull gives null and the click is ignored.
        val poll = adapter.polls.getOrNull(position) ?: return
        // Compared with the localized ACTION_LIVE text, so status must hold the label exactly as
        // the card shows it in the current language.
        if (status.element == adapter.context.getString(com.torritra.hrtech.R.string.ACTION_LIVE)) {
            // The first two arguments are empty; a missing option list becomes an empty list and a
            // missing poll id becomes "".
            adapter.callback.onPollAction("", "", "CANCEL", poll.option ?: ArrayList(), poll.pollId ?: "")
        } else {
            // Rebinding from adapter.polls redraws the card from the stored poll, dropping
            // whatever was typed into its views.
            adapter.notifyItemChanged(position)
        }
    }
}
