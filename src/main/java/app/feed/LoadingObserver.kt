/*
 * Reacts to one comment post's result on the activity. Loading is ignored. A Success that carries
 * an error, or a Failure, shows that error's message. A clean Success clears the field, raises the
 * post's count and reloads the comments.
 */
package app.feed

import androidx.lifecycle.Observer
import app.util.SnackbarHelper
import com.torritra.ui.activity.feed.FeedDetailActivity
import repository.ErrorResponses
import usecase.FeedUseCase

/**
 * The states of posting a comment on the post of [activity] (kind 1, FeedDetailClickListener):
 * once it is taken the field empties, the comment count goes up and the comments are read again;
 * a failure shows its message.
 */
class LoadingObserver(
    val activity: FeedDetailActivity,
    val kind: Int
) : Observer<FeedUseCase.Result> {

    override fun onChanged(result: FeedUseCase.Result) {
        when (result) {
            is FeedUseCase.Result.Loading -> Unit
            is FeedUseCase.Result.Success -> {
                // A Success can still carry a server error. In that case only the message appears
                // and nothing else changes.
                val error = result.data.error
                if (error != null) {
                    SnackbarHelper.showError(activity, error, error.message)
                    return
                }
                // If the binding is null, the field is left alone but the count and reload still
                // happen.
                activity.binding?.etComment?.setText("")
                activity.feedsItem?.let { item ->
                    item.commentCount = (item.commentCount ?: 0) + 1
                    activity.updateFeed(item)
                }
                activity.loadComments()
            }
            is FeedUseCase.Result.Failure -> {
                // The failure is converted to the same error type the Success path shows, so both
                // appear alike.
                val error = ErrorResponses.toError(result.error)
                SnackbarHelper.showError(activity, error, error.message)
            }
        }
    }
}
