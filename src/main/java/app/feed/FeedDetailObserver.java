/*
 * Observes two kinds of responses for the feed detail activity and stores their data on it. Kind 0
 * expects a response carrying a NavigateCallResponse, saves it as the activity's navigateResponse
 * (which the likes sheet later receives) and may disable the comment input. Any other kind expects
 * a FeedsItem, saves it as feedsItem and calls showFeed. A response with a non-null error is
 * ignored in both kinds, leaving the activity's fields unchanged.
 */
package app.feed;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.bindings.FeedDetailBinding;

import com.torritra.customview.CustomEditTextWithCounter;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.feeds.FeedsItem;
import com.torritra.models.navigate.CommunityFunctionality;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.ui.activity.feed.FeedDetailActivity;

import text.StringUtils;

public final class FeedDetailObserver implements Observer {
    public final int kind;
    public final FeedDetailActivity activity;

    public FeedDetailObserver(FeedDetailActivity feedDetailActivity, int kind) {
        this.kind = kind;
        this.activity = feedDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object data = null;
        EditText editText = null;
        FeedDetailActivity feedDetailActivity = this.activity;
        switch (kind) {
            case 0:
                CommonResponse commonResponse = (CommonResponse) obj;
                int marker0 = FeedDetailActivity.companionMarker;
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    if (success == null) {
                        data = null;
                    } else {
                        data = success.getData();
                    }
                    // Assigned before any further check, so a success without data, or a response
                    // with no Success at all, clears a previously stored navigateResponse to null.
                    feedDetailActivity.navigateResponse = (NavigateCallResponse) data;
                    String comment = null;
                    // Nothing more happens unless the response includes community functionality
                    // settings. Its comment setting is then read back through the field that was
                    // just assigned.
                    if ((data == null ? null : ((NavigateCallResponse) data).getCommunityFunctionality()) != null) {
                        NavigateCallResponse navigateCallResponse = feedDetailActivity.navigateResponse;
                        CommunityFunctionality communityFunctionality;
                        if (!(navigateCallResponse == null || (communityFunctionality = navigateCallResponse.getCommunityFunctionality()) == null)) {
                            comment = communityFunctionality.getComment();
                        }
                        // Commenting switched off: disable the comment input
                        if (StringUtils.equalsDefault(comment, "NO", false, 2)) {
                            FeedDetailBinding feedDetailBinding = feedDetailActivity.binding;
                            CustomEditTextWithCounter customEditTextWithCounter;
                            // The input is disabled only when the binding, its commentInput view
                            // and the inner EditText all exist. Otherwise the call does nothing.
                            if (!(feedDetailBinding == null || (customEditTextWithCounter = feedDetailBinding.commentInput) == null)) {
                                editText = customEditTextWithCounter.getEditTextView();
                            }
                            if (editText != null) {
                                editText.setEnabled(false);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                CommonResponse commonResponse2 = (CommonResponse) obj;
                int marker1 = FeedDetailActivity.companionMarker;
                if (commonResponse2.getError() == null) {
                    Success success2 = commonResponse2.getSuccess();
                    // A success without a FeedsItem keeps the previous feedsItem and skips
                    // showFeed.
                    if ((success2 == null ? null : (FeedsItem) success2.getData()) != null) {
                        Success success3 = commonResponse2.getSuccess();
                        feedDetailActivity.feedsItem = success3 != null ? (FeedsItem) success3.getData() : null;
                        // showFeed runs only after feedsItem has been replaced, so it sees the new
                        // item.
                        feedDetailActivity.showFeed();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
