/*
 * Keeps the comment and its row position until the dialog is confirmed, then passes both to the
 * activity, which performs the delete.
 */
package app.feed

import com.torritra.models.feeds.CommentsItem
import com.torritra.ui.activity.feed.FeedDetailActivity
import listeners.ConfirmListener

/** Confirms deleting the user's own comment [comment] (at [position]) on the post shown in [activity]. */
class DeleteCommentConfirmListener(
    val activity: FeedDetailActivity,
    val comment: CommentsItem,
    val position: Int
) : ConfirmListener {
    override fun onConfirm() {
        activity.deleteComment(comment, position)
    }
}
