/*
 * Handles two click actions on the feed detail activity, chosen by kind: kind 0 opens the likes
 * bottom sheet and any other value opens a dialog for writing a new comment. Both read the
 * activity's current feedsItem at click time, so they reflect whatever the activity last stored
 * there. Both show their dialog on the activity's support FragmentManager.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torritra.models.feeds.FeedsItem;
import com.torritra.ui.activity.feed.FeedDetailActivity;

import app.schedule.CommentEditDialog;
import app.schedule.ContestLikesBottomSheetFragment;

public final class FeedActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Kept for the listener's lifetime; its feedsItem, navigateResponse and commentFlag are read
     * on every click, not copied at construction.
     */
    public final FeedDetailActivity activity;

    public FeedActionClickListener(FeedDetailActivity feedDetailActivity, int kind) {
        this.kind = kind;
        this.activity = feedDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedDetailActivity feedDetailActivity = this.activity;
        String feedId = null;
        // Shared default for the like count in branch 0 and for the position in the other branch;
        // a missing item or a null value leaves it at 0.
        int intValue = 0;
        switch (kind) {
            case 0:
                int marker0 = FeedDetailActivity.companionMarker;
                FeedsItem feedsItem = feedDetailActivity.feedsItem;
                Integer likeCount;
                if (!(feedsItem == null || (likeCount = feedsItem.getLikeCount()) == null)) {
                    intValue = likeCount.intValue();
                }
                // Likes sheet only opens when there is at least one like
                if (intValue > 0) {
                    ContestLikesBottomSheetFragment companion = ContestLikesBottomSheetFragment.companion;
                    FeedsItem feedsItem2 = feedDetailActivity.feedsItem;
                    if (feedsItem2 != null) {
                        feedId = feedsItem2.getId();
                    }
                    // The id is read again from feedsItem, and the activity's navigateResponse is
                    // passed along as it stands, including null if none has been stored yet.
                    DialogFragment dialog = ContestLikesBottomSheetFragment.newInstance(feedId, false, feedDetailActivity.navigateResponse);
                    FragmentManager supportFragmentManager = feedDetailActivity.getSupportFragmentManager();
                    ContestLikesBottomSheetFragment companion2 = ContestLikesBottomSheetFragment.companion;
                    dialog.show(supportFragmentManager, ContestLikesBottomSheetFragment.TAG);
                    return;
                }
                return;
            default:
                int marker1 = FeedDetailActivity.companionMarker;
                CommentEditDialog dialogCompanion = CommentEditDialog.companion;
                FeedsItem feedsItem3 = feedDetailActivity.feedsItem;
                if (feedsItem3 != null) {
                    feedId = feedsItem3.getId();
                }
                // String.valueOf turns a missing id into the text "null", so the dialog always
                // receives a non-null feedId string.
                String feedIdText = String.valueOf(feedId);
                boolean commentFlag = feedDetailActivity.commentFlag;
                FeedsItem feedsItem4 = feedDetailActivity.feedsItem;
                Integer position;
                if (!(feedsItem4 == null || (position = feedsItem4.getPosition()) == null)) {
                    intValue = position.intValue();
                }
                Integer positionValue = Integer.valueOf(intValue);
                // The dialog is set up for a fresh comment, with editMode false and empty text,
                // and the activity as listener for its callbacks. For example, an item with
                // position 4 gives position 4, and a missing item gives 0.
                CommentEditDialog commentEditDialog = new CommentEditDialog();
                commentEditDialog.editMode = false;
                commentEditDialog.commentText = "";
                commentEditDialog.feedId = feedIdText;
                commentEditDialog.commentFlag = commentFlag;
                Intrinsics.checkNotNull(positionValue);
                commentEditDialog.position = positionValue.intValue();
                commentEditDialog.listener = feedDetailActivity;
                FragmentManager supportFragmentManager2 = feedDetailActivity.getSupportFragmentManager();
                CommentEditDialog dialogCompanion2 = CommentEditDialog.companion;
                commentEditDialog.show(supportFragmentManager2, CommentEditDialog.TAG);
                return;
        }
    }
}
