/*
 * Runs one of four row actions, chosen by code modulo 4, so the same action slot works in each of
 * the three row types. Comment and like go through the adapter's fragment. Commenting records the
 * entry and its index as the fragment's current item before triggering the screen's comment
 * action. Liking sends a toggle request through the feed view model, and the likers open in a
 * bottom sheet.
 */
package syvidex

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.schedule.ContestLikesBottomSheetFragment
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.feeds.FeedRequest

/**
 * The clicks of a contest entry row in [SyviDexAdapter]; the code picks the action, by row type
 * (text 0–3, video 4–7, image 8–11) and, within a row, in this order: the author's avatar opens
 * the attendee sheet, the add-a-comment box opens the comment sheet for the entry (as the
 * contest screen's new-comment action, d_2 kind 6, does for the entry chosen), the likes count
 * opens who liked the entry, the like icon likes it or takes the like back (through the detail
 * fragment's feed view model).
 */
class ContestClickListener(
    private val adapter: SyviDexAdapter,
    private val item: ResponseContestItem,
    private val code: Int
) : View.OnClickListener {

    /**
     * A second constructor taking the item first, so both argument orders build the same listener.
     */
    constructor(item: ResponseContestItem, adapter: SyviDexAdapter, code: Int) : this(adapter, item, code)

    override fun onClick(view: View?) {
        // For example, code 6 (a video row) gives 2 and opens the likers, while code 11 gives 3
        // and toggles the like.
        when (code % 4) {
            0 -> adapter.showAttendeeList(item.user?.id)
            1 -> comment(view)
            2 -> showLikers()
            else -> like()
        }
    }

    private fun comment(view: View?) {
        if (view == null) return
        // Does nothing without a clicked view or when the host is not a ContestNavigationActivity.
        val activity = adapter.fragment.hostActivity as? com.torritra.ui.activity.ContestNavigationActivity ?: return
        // The entry's index and the fragment's current item are set before the screen's icon
        // update and the forwarded click.
        item.position = adapter.indexOf(item)
        adapter.fragment.contestItem = item
        activity.updateActionIcon()
        com.google.android.exoplayer2.ui.d_2(activity).onClick(view)
    }

    private fun showLikers() {
        val feedId = item.id ?: return
        val activity = adapter.activity as? FragmentActivity ?: return
        ContestLikesBottomSheetFragment.newInstance(feedId, true, adapter.fragment.likesCallback)
            .show(activity.supportFragmentManager, ContestLikesBottomSheetFragment.TAG)
    }

    /** Likes the entry, or takes the user's like back (isLike NO); a response is liked as a comment on the contest's post. */
    private fun like() {
        val feedId = item.id ?: return
        // An entry whose feedId differs from its id is a response. For example, id 7 under feedId
        // 3 sends feedId 3 with commentId 7; an entry with no feedId, or a feedId equal to its id,
        // sends its id with no commentId.
        val request = FeedRequest(feedId = item.feedId ?: feedId, commentId = feedId.takeIf { it != item.feedId })
        // Any isLiked value other than YES (in any case), including null, sends YES.
        request.isLike = if (item.isLiked.equals("YES", true)) "NO" else "YES"
        adapter.fragment.feedViewModel.value.likeFeed(Request(Payload(request)))
    }
}
