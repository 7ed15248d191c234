/*
 * Handles a confirmed delete of the user's own post. onConfirm forwards the post id and row to
 * deleteOwnPost. deleteOwnPost stores the row, gets a ContestOptionsViewModel scoped to the
 * fragment, registers one observer on its deleteResponse and then fires deleteContest. The
 * observer is bound to the fragment's view lifecycle and refreshes either the feed or the contest
 * entry's comments.
 */
package callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.viewmodels.contest.ContestOptionsViewModel
import listeners.ConfirmListener
import util.PreferenceStore
import viewmodel.ViewModelFactoryProvider

/**
 * Confirms deleting the user's own feed post [item] (row [position]) from the feed tab
 * ([fragment]): the row is kept under "itemPosition", and the delete call goes out.
 */
class FeedDeleteListener(
    val fragment: AppFragment,
    val item: FeedsItem,
    val position: Int
) : ConfirmListener {
    override fun onConfirm() = deleteOwnPost(fragment, item.id, position)

    companion object {
        /** Keeps row [position] under "itemPosition" and sends the delete call for post [postId]. */
        fun deleteOwnPost(fragment: Fragment, postId: String?, position: Int) {
            // The row is stored before the call is made, so it stays stored even if the delete
            // fails. A null PreferenceStore skips the write.
            PreferenceStore.getInstance(fragment.requireContext())?.putInt("itemPosition", position)
            // Without a factory the function returns and nothing is sent, but the row has already
            // been written above.
            val factory = ViewModelFactoryProvider.getFactory(fragment) ?: return
            val viewModel = ViewModelProvider(fragment, factory)[ContestOptionsViewModel::class.java]
            // Deleted: the feed loads again from its first page, without the post; a contest
            // entry's page reads its comments again.
            viewModel.deleteResponse.removeObservers(fragment.viewLifecycleOwner)
            viewModel.deleteResponse.observe(fragment.viewLifecycleOwner) { response ->
                if (response?.error == null && fragment is app.feed.FeedFragment) {
                    // Going back to page 1 restarts paging, so the list is rebuilt rather than
                    // appended to.
                    fragment.page = 1
                    fragment.loadNextPage()
                } else if (response?.error == null && fragment is app.contest.ui.ContestDetailFragment2) {
                    fragment.loadComments()
                }
            }
            // The post id goes into ContestRequest.feedId; a null postId is sent as null.
            viewModel.deleteContest(Request(Payload(ContestRequest().apply { feedId = postId })))
        }
    }
}
