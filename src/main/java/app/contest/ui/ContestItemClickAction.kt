/*
 * Runs the confirmed action for one contest entry shown by ContestDetailFragment. Both paths save
 * the entry's position in the shared preference store. With a detail binding, the contest options
 * view model is asked to delete the entry; otherwise the feed view model is asked to load it. Each
 * path attaches its response observer only while the fragment's observing flag is still false.
 */
package app.contest.ui

import android.content.Context
import app.feed.ResponseObserver
import listeners.ConfirmListener
import util.PreferenceStore
import com.torritra.di.Store
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.feeds.FeedRequest
import io.agora.rtc.R

/**
 * On confirm, stores the clicked position, then deletes the entry when the fragment has a
 * detail binding, or loads the feed entry otherwise.
 */
class ContestItemClickAction(
    private val fragment: ContestDetailFragment,
    private val contestItem: ResponseContestItem,
    private val position: Int
) : ConfirmListener {

    /**
     * The branch depends only on whether the fragment holds a detail binding at the moment of
     * confirmation, not on anything in the clicked entry.
     */
    override fun onConfirm() {
        if (fragment.contestDetailBinding != null) {
            fragment.selectedContestItem = contestItem
            val context = fragment.requireContext()
            // Create the shared preference store on first use
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore()
                // The preferences file is bound right after the store is created, so the putInt
                // below writes to the file named from the app name and Store.preferenceSuffix.
                PreferenceStore.instance?.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.preferenceSuffix,
                    Context.MODE_PRIVATE
                )
            }
            // Both branches write the same key, so each confirmation replaces the position saved
            // by the one before.
            PreferenceStore.instance?.putInt("itemPosition", position)
            fragment.contestOptionsViewModel.deleteContest(
                Request(
                    Payload(
                        ContestRequest().apply {
                            // selectedContestItem was set to contestItem just above, so the delete
                            // request carries contestItem.id.
                            feedId = fragment.selectedContestItem?.id
                        })
                )
            )
            // This flag is shared by both branches, so whichever branch runs first on a fragment
            // attaches its observer and the other branch's observer is then never attached.
            if (!fragment.observing) {
                fragment.observing = true
                // The fragment is the lifecycle owner, so this observer ends with the fragment and,
                // like the flag, outlives a view made again.
                fragment.contestOptionsViewModel.deleteResponse.observe(
                    fragment,
                    ContestDetailObserver(
                        fragment,
                        2
                    )
                )
            }
        } else {
            val context = fragment.requireContext()
            // Create the shared preference store on first use
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore()
                PreferenceStore.instance?.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.preferenceSuffix,
                    Context.MODE_PRIVATE
                )
            }
            PreferenceStore.instance?.putInt("itemPosition", position)
            fragment.feedViewModel.value.loadFeed(
                Request(
                    Payload(
                        FeedRequest().apply {
                            // The feed request sends the entry's feedId as the feed and the
                            // entry's own id as the comment.
                            feedId = contestItem.feedId
                            commentId = contestItem.id
                        })
                )
            )
            if (!fragment.observing) {
                fragment.observing = true
                // This observer is bound to the view's lifecycle owner, unlike the delete
                // observer, which is bound to the fragment itself.
                fragment.feedViewModel.value.error.observe(fragment.viewLifecycleOwner, ResponseObserver(fragment, position))
            }
        }
    }

    /**
     * Cancelling stores no position and sends no request.
     */
    override fun onCancel() {
    }

}
