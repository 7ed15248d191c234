/*
 * Handles three click actions on the feed detail activity, chosen by kind: kind 0 acts as a back
 * press, while kind 1 and every other value open the likes bottom sheet for the current feed item.
 * The two likes branches are the same code. Each reads the activity's feedsItem and
 * navigateResponse at click time.
 */
package app.feed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torritra.models.feeds.FeedsItem;
import com.torritra.ui.activity.feed.FeedDetailActivity;

import app.schedule.ContestLikesBottomSheetFragment;

public final class FeedNavClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Read on each click, not copied, so changes to its feedsItem affect the next click.
     */
    public final FeedDetailActivity activity;

    public FeedNavClickListener(FeedDetailActivity feedDetailActivity, int kind) {
        this.kind = kind;
        this.activity = feedDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedDetailActivity feedDetailActivity = this.activity;
        String feedId = null;
        int intValue = 0;
        switch (kind) {
            case 0:
                int marker0 = FeedDetailActivity.companionMarker;
                // Goes through the activity's own onBackPressed, so any back handling the activity
                // defines applies here too.
                feedDetailActivity.onBackPressed();
                return;
            case 1:
                int marker1 = FeedDetailActivity.companionMarker;
                FeedsItem feedsItem = feedDetailActivity.feedsItem;
                Integer likeCount;
                // A null feedsItem or a null like count leaves intValue at 0, and the click then
                // does nothing. For example, a like count of 3 opens the sheet and 0 does not.
                if (!(feedsItem == null || (likeCount = feedsItem.getLikeCount()) == null)) {
                    intValue = likeCount.intValue();
                }
                if (intValue > 0) {
                    ContestLikesBottomSheetFragment companion = ContestLikesBottomSheetFragment.companion;
                    FeedsItem feedsItem2 = feedDetailActivity.feedsItem;
                    if (feedsItem2 != null) {
                        feedId = feedsItem2.getId();
                    }
                    // The id comes from the same feedsItem that passed the like check, so it is
                    // read from a non-null item. The sheet is shown under its TAG on the support
                    // FragmentManager.
                    DialogFragment dialog = ContestLikesBottomSheetFragment.newInstance(feedId, false, feedDetailActivity.navigateResponse);
                    FragmentManager supportFragmentManager = feedDetailActivity.getSupportFragmentManager();
                    ContestLikesBottomSheetFragment companion2 = ContestLikesBottomSheetFragment.companion;
                    dialog.show(supportFragmentManager, ContestLikesBottomSheetFragment.TAG);
                    return;
                }
                return;
            default:
                int marker2 = FeedDetailActivity.companionMarker;
                FeedsItem feedsItem3 = feedDetailActivity.feedsItem;
                Integer likeCount2;
                // Same rule as kind 1: the sheet opens only for a positive like count.
                if (!(feedsItem3 == null || (likeCount2 = feedsItem3.getLikeCount()) == null)) {
                    intValue = likeCount2.intValue();
                }
                if (intValue > 0) {
                    ContestLikesBottomSheetFragment companion3 = ContestLikesBottomSheetFragment.companion;
                    FeedsItem feedsItem4 = feedDetailActivity.feedsItem;
                    if (feedsItem4 != null) {
                        feedId = feedsItem4.getId();
                    }
                    DialogFragment dialog2 = ContestLikesBottomSheetFragment.newInstance(feedId, false, feedDetailActivity.navigateResponse);
                    FragmentManager supportFragmentManager2 = feedDetailActivity.getSupportFragmentManager();
                    ContestLikesBottomSheetFragment companion4 = ContestLikesBottomSheetFragment.companion;
                    dialog2.show(supportFragmentManager2, ContestLikesBottomSheetFragment.TAG);
                    return;
                }
                return;
        }
    }
}
