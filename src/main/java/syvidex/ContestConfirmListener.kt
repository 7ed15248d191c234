/*
 * Connects a confirm dialog to the delete call: confirming passes the fragment, the response's id
 * and its row to FeedDeleteListener.deleteOwnPost, and nothing happens before onConfirm.
 */
package syvidex

import app.contest.ui.ContestDetailFragment2
import callbacks.FeedDeleteListener
import com.torritra.models.contest.ResponseContestItem
import listeners.ConfirmListener

/**
 * Confirms deleting the user's own response [item] (row [position]) on a contest entry's page:
 * the row is kept under "itemPosition" for the answer's observer, and the delete call goes out.
 */
class ContestConfirmListener(
    val fragment: ContestDetailFragment2,
    val item: ResponseContestItem,
    val position: Int
) : ConfirmListener {
    override fun onConfirm() = FeedDeleteListener.deleteOwnPost(fragment, item.id, position)
}
