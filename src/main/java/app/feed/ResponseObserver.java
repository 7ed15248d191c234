/*
 * Reacts to an emitted response on behalf of one of seven screens, updating that screen's list and
 * telling the user the outcome. Each constructor records the screen as owner, together with a
 * position and a kind, and onChanged switches on kind to cast owner and value to the types that
 * branch expects. Kinds 0, 3 and 4 act only on error-free responses: they read a row index through
 * a lazily created shared PreferenceStore, remove that row and notify the adapter. Kinds 1 and 2
 * toast a briefcase message and refresh one row, and kinds 5 and 6 show a success or error
 * snackbar.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ContestBinding;

import com.torritra.di.Store;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.contest.ResponseContestItem;
import com.torritra.models.feeds.CommentsItem;
import com.torritra.models.feeds.FeedsItem;
import com.torritra.models.profile.BriefcaseActionResponse;
import com.torritra.ui.activity.feed.FeedDetailActivity;
import com.torritra.ui.activity.session.SessionDetailActivity;

import app.timezone.CommentsAdapter;

import app.contest.ui.ContestDetailFragment;
import app.contest.ui.ContestDetailFragment2;

import syvidex.ContestCardAdapter;
import syvidex.ContestHost;

import io.agora.rtc.R;

import java.util.ArrayList;

import app.ui.SessionDetailFragment;
import app.ui.SessionFragment;

import app.schedule.SessionDetailSheet;

import util.PreferenceStore;
import app.util.SnackbarHelper;

public final class ResponseObserver implements Observer {
    /**
     * Values by constructor: 0 FeedDetailActivity, 1 SessionDetailActivity, 2 SessionDetailSheet,
     * 3 ContestDetailFragment2, 4 ContestDetailFragment, 5 SessionFragment, and 6
     * SessionDetailFragment, which is handled by the default branch.
     */
    public final int kind;
    /**
     * Typed as Object so one class can serve every screen. onChanged casts it back to the type
     * matching kind, so kind and owner must come from the same constructor.
     */
    public final Object owner;
    /**
     * The list row this observer was created for. Kinds 1, 2, 5 and 6 notify the adapter at it
     * directly, while 0, 3 and 4 pass it into the "itemPosition" preference lookup.
     */
    public final int position;

    public ResponseObserver(SessionDetailSheet sessionDetailSheet, int position) {
        this.kind = 2;
        this.owner = sessionDetailSheet;
        this.position = position;
    }

    // The kind is fixed by the constructor and selects how the owner handles the response
    @Override
    public final void onChanged(Object obj) {
        Integer number;
        String successMessage;
        int kind = this.kind;
        int position = this.position;
        Object owner = this.owner;
        // flag starts true and is cleared when a message is empty (kinds 1 and 2) or the contest
        // list is empty (kind 4). text and commentCount supply empty and zero defaults for missing
        // values.
        boolean flag = true;
        String text = "";
        int commentCount = 0;
        switch (kind) {
            case 0:
                FeedDetailActivity feedDetailActivity = (FeedDetailActivity) owner;
                CommonResponse commonResponse = (CommonResponse) obj;
                int marker0 = FeedDetailActivity.companionMarker;
                // On an error response kind 0 does nothing: no list change, no message and no
                // broadcast.
                if (commonResponse.getError() == null) {
                    // The shared PreferenceStore is created by whichever screen reaches this point
                    // first and is reused afterwards. Its preferences are opened with mode 0
                    // (private) under a name built from the app name resource and
                    // Store.preferenceSuffix.
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = new PreferenceStore();
                        PreferenceStore store = PreferenceStore.instance;
                        if (store != null) {
                            String appName = feedDetailActivity.getString(R.string.app_name);
                            Store storeInstance = Store.INSTANCE;
                            store.preferences = feedDetailActivity.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.preferenceSuffix, 0);
                        }
                    }
                    PreferenceStore preferenceStore = PreferenceStore.instance;
                    int itemPosition;
                    // The row index is the stored "itemPosition" entry, read with the
                    // constructor's position as the second argument; without a store instance it
                    // is -1.
                    if (preferenceStore == null) {
                        itemPosition = -1;
                    } else {
                        itemPosition = preferenceStore.getInt("itemPosition", position);
                    }
                    CommentsAdapter commentsAdapter = feedDetailActivity.commentsAdapter;
                    // Removing the item, then notifyItemRemoved, then notifyItemRangeChanged runs
                    // in this order, so the adapter's list is already shorter when it is told
                    // about the removal.
                    ArrayList<CommentsItem> comments = commentsAdapter == null ? null : commentsAdapter.comments;
                    if (comments != null) {
                        comments.remove(itemPosition);
                    }
                    RecyclerView.Adapter adapter = feedDetailActivity.commentsAdapter;
                    if (adapter != null) {
                        adapter.notifyItemRemoved(itemPosition);
                    }
                    CommentsAdapter commentsAdapter2 = feedDetailActivity.commentsAdapter;
                    if (commentsAdapter2 != null) {
                        // The range starts at the removed index and its count is the new item
                        // count. For example, removing index 2 from 6 comments leaves 5, which
                        // gives notifyItemRangeChanged(2, 5).
                        commentsAdapter2.notifyItemRangeChanged(itemPosition, commentsAdapter2.getItemCount());
                    }
                    FeedsItem feedsItem = feedDetailActivity.feedsItem;
                    // The count is read into commentCount (0 if missing) and written back one
                    // lower, so 5 becomes 4; updateFeed then receives the changed item.
                    if (!(feedsItem == null || (number = feedsItem.getCommentCount()) == null)) {
                        commentCount = number.intValue();
                    }
                    if (feedsItem != null) {
                        feedsItem.setCommentCount(commentCount - 1);
                    }
                    FeedsItem feedsItem2 = feedDetailActivity.feedsItem;
                    if (feedsItem2 != null) {
                        feedDetailActivity.updateFeed(feedsItem2);
                    }
                    Success feedSuccess = commonResponse.getSuccess();
                    // A missing Success or message becomes the text "null" through String.valueOf.
                    // The null second argument means no error object is passed.
                    SnackbarHelper.INSTANCE.showMessage(feedDetailActivity, null, String.valueOf(feedSuccess == null ? null : feedSuccess.getMessage()));
                    // The broadcast goes out after the count has been lowered, so the
                    // FeedCommentData extra carries the updated item to any receiver of this
                    // action.
                    Intent intent = new Intent();
                    intent.setAction("com.example.ACTION_SOMETHING");
                    intent.putExtra("FeedCommentData", feedDetailActivity.feedsItem);
                    feedDetailActivity.sendBroadcast(intent);
                    return;
                }
                return;
            case 1:
                SessionDetailActivity sessionDetailActivity = (SessionDetailActivity) owner;
                BriefcaseActionResponse briefcaseActionResponse = (BriefcaseActionResponse) obj;
                int marker1 = SessionDetailActivity.companionMarker;
                // A toast appears only for a non-null, non-empty message and uses the short
                // duration (0). A null response skips the toast.
                if ((briefcaseActionResponse == null ? null : briefcaseActionResponse.getMessage()) != null) {
                    String message = briefcaseActionResponse.getMessage();
                    if (message != null) {
                        text = message;
                    }
                    if (text.length() <= 0) {
                        flag = false;
                    }
                    if (flag) {
                        Toast.makeText(sessionDetailActivity, text, 0).show();
                    }
                }
                // The row is refreshed with a null payload whether or not there was a message;
                // checkNotNull throws if briefcaseAdapter is null.
                RecyclerView.Adapter adapter2 = sessionDetailActivity.briefcaseAdapter;
                Intrinsics.checkNotNull(adapter2);
                adapter2.notifyItemRangeChanged(position, 1, (Object) null);
                return;
            case 2:
                SessionDetailSheet sessionDetailSheet = (SessionDetailSheet) owner;
                BriefcaseActionResponse briefcaseActionResponse2 = (BriefcaseActionResponse) obj;
                SessionDetailSheet.Factory factory = SessionDetailSheet.factory;
                // Same message rule as kind 1, but the toast uses the sheet's host activity from
                // requireActivity.
                if ((briefcaseActionResponse2 == null ? null : briefcaseActionResponse2.getMessage()) != null) {
                    FragmentActivity requireActivity = sessionDetailSheet.requireActivity();
                    String message2 = briefcaseActionResponse2.getMessage();
                    if (message2 != null) {
                        text = message2;
                    }
                    if (text.length() <= 0) {
                        flag = false;
                    }
                    if (flag) {
                        Toast.makeText(requireActivity, text, 0).show();
                    }
                }
                // Unlike kind 1, a missing speakerAdapter is allowed, and the refresh is then
                // skipped.
                RecyclerView.Adapter adapter3 = sessionDetailSheet.speakerAdapter;
                if (adapter3 != null) {
                    adapter3.notifyItemRangeChanged(position, 1, (Object) null);
                    return;
                }
                return;
            case 3:
                ContestDetailFragment2 contestDetailFragment2 = (ContestDetailFragment2) owner;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                int marker3 = ContestDetailFragment2.companionMarker;
                // Kind 3 follows the kind 0 steps on a contest list: find the stored index, remove
                // that contest, notify the adapter, lower the contest's comment count, call
                // updateViews, show the message and broadcast.
                if (commonResponse2.getError() == null) {
                    Context requireContext = contestDetailFragment2.requireContext();
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = new PreferenceStore();
                        PreferenceStore store = PreferenceStore.instance;
                        if (store != null) {
                            String appName = requireContext.getString(R.string.app_name);
                            Store storeInstance = Store.INSTANCE;
                            store.preferences = requireContext.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.preferenceSuffix, 0);
                        }
                    }
                    PreferenceStore preferenceStore2 = PreferenceStore.instance;
                    Integer itemPosition2;
                    if (preferenceStore2 == null) {
                        itemPosition2 = null;
                    } else {
                        // Here a missing store gives null, and each later checkNotNull would then
                        // throw before the index is used.
                        itemPosition2 = preferenceStore2.getInt("itemPosition", position);
                    }
                    ContestHost contestHost = contestDetailFragment2.contestAdapter;
                    ArrayList<ResponseContestItem> arrayList = contestHost == null ? null : contestHost.items;
                    if (arrayList != null) {
                        Intrinsics.checkNotNull(itemPosition2);
                        // intValue() selects the remove(int index) overload; passing the Integer
                        // itself would call remove(Object) and search for an equal element
                        // instead.
                        arrayList.remove(itemPosition2.intValue());
                    }
                    RecyclerView.Adapter adapter4 = contestDetailFragment2.contestAdapter;
                    if (adapter4 != null) {
                        Intrinsics.checkNotNull(itemPosition2);
                        adapter4.notifyItemRemoved(itemPosition2);
                    }
                    RecyclerView.Adapter rangeAdapter = contestDetailFragment2.contestAdapter;
                    if (rangeAdapter != null) {
                        Intrinsics.checkNotNull(itemPosition2);
                        int intValue = itemPosition2;
                        ContestHost contestHost2 = contestDetailFragment2.contestAdapter;
                        if (contestHost2 == null) {
                            number = null;
                        } else {
                            // The count comes from getItemCount after the removal, so removing
                            // index 1 from 4 contests gives notifyItemRangeChanged(1, 3).
                            number = contestHost2.getItemCount();
                        }
                        Intrinsics.checkNotNull(number);
                        rangeAdapter.notifyItemRangeChanged(intValue, number);
                    }
                    ResponseContestItem responseContestItem = contestDetailFragment2.contest;
                    if (responseContestItem != null) {
                        Integer contestCommentCount = responseContestItem.getCommentCount();
                        Intrinsics.checkNotNull(contestCommentCount);
                        // The contest's count must be non-null here and is lowered by one, for
                        // example from 3 to 2, before updateViews runs.
                        responseContestItem.setCommentCount(contestCommentCount.intValue() - 1);
                    }
                    contestDetailFragment2.updateViews();
                    SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                    FragmentActivity requireActivity2 = contestDetailFragment2.requireActivity();
                    Success success = commonResponse2.getSuccess();
                    // checkNotNull requires a Success object; its message is passed through
                    // String.valueOf, so a null message shows as "null".
                    Intrinsics.checkNotNull(success);
                    snackbarHelper.showMessage(requireActivity2, null, String.valueOf(success.getMessage()));
                    Intent intent2 = new Intent();
                    intent2.setAction("com.example.ACTION_SOMETHING");
                    intent2.putExtra("FeedCommentData", contestDetailFragment2.contest);
                    // The broadcast is sent through hostActivity and is skipped when that field is
                    // null.
                    Activity activity = contestDetailFragment2.hostActivity;
                    if (activity != null) {
                        activity.sendBroadcast(intent2);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ContestDetailFragment contestDetailFragment = (ContestDetailFragment) owner;
                CommonResponse commonResponse3 = (CommonResponse) obj;
                int marker4 = ContestDetailFragment.companionMarker;
                // Kind 4 repeats kind 3's removal on ContestCardAdapter but does all list work
                // only when that adapter exists. It then switches to the empty view if no items
                // remain.
                if (commonResponse3.getError() == null) {
                    Context requireContext2 = contestDetailFragment.requireContext();
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = new PreferenceStore();
                        PreferenceStore store = PreferenceStore.instance;
                        if (store != null) {
                            String appName = requireContext2.getString(R.string.app_name);
                            Store storeInstance = Store.INSTANCE;
                            store.preferences = requireContext2.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.preferenceSuffix, 0);
                        }
                    }
                    PreferenceStore preferenceStore3 = PreferenceStore.instance;
                    Integer itemPosition3;
                    if (preferenceStore3 == null) {
                        itemPosition3 = null;
                    } else {
                        itemPosition3 = preferenceStore3.getInt("itemPosition", position);
                    }
                    ContestCardAdapter contestCardAdapter = contestDetailFragment.contestAdapter;
                    if (contestCardAdapter != null) {
                        ArrayList<ResponseContestItem> arrayList2 = contestCardAdapter.items;
                        if (arrayList2 != null) {
                            Intrinsics.checkNotNull(itemPosition3);
                            // As in kind 3, intValue() selects removal by index.
                            arrayList2.remove(itemPosition3.intValue());
                        }
                        RecyclerView.Adapter cardAdapter = contestDetailFragment.contestAdapter;
                        if (cardAdapter != null) {
                            Intrinsics.checkNotNull(itemPosition3);
                            cardAdapter.notifyItemRemoved(itemPosition3);
                        }
                        RecyclerView.Adapter cardRangeAdapter = contestDetailFragment.contestAdapter;
                        if (cardRangeAdapter != null) {
                            Intrinsics.checkNotNull(itemPosition3);
                            int intValue3 = itemPosition3;
                            ContestCardAdapter contestCardAdapter2 = contestDetailFragment.contestAdapter;
                            ArrayList<ResponseContestItem> items;
                            if (contestCardAdapter2 != null && (items = contestCardAdapter2.items) != null) {
                                // The range count here is the size of the items list after
                                // removal. For example, removing index 0 from 5 items gives
                                // notifyItemRangeChanged(0, 4).
                                number = items.size();
                            } else {
                                number = null;
                            }
                            Intrinsics.checkNotNull(number);
                            cardRangeAdapter.notifyItemRangeChanged(intValue3, number);
                        }
                        ContestCardAdapter contestCardAdapter3 = contestDetailFragment.contestAdapter;
                        // flag is cleared only when getItemCount reports 0 after the removal.
                        if (contestCardAdapter3 != null && contestCardAdapter3.getItemCount() == 0) {
                            flag = false;
                        }
                        // List became empty: hide it and show the empty view
                        if (!flag) {
                            ContestBinding contestBinding = contestDetailFragment.binding;
                            ViewGroup viewGroup = contestBinding == null ? null : contestBinding.listContainer;
                            if (viewGroup != null) {
                                // 8 is View.GONE, which hides the list container, and emptyView
                                // then gets 0, View.VISIBLE. Each step is skipped if the binding
                                // or its view is missing.
                                viewGroup.setVisibility(8);
                            }
                            ContestBinding contestBinding2 = contestDetailFragment.binding;
                            LinearLayout linearLayout = contestBinding2 == null ? null : contestBinding2.emptyView;
                            if (linearLayout != null) {
                                linearLayout.setVisibility(0);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                SessionFragment sessionFragment = (SessionFragment) owner;
                CommonResponse commonResponse4 = (CommonResponse) obj;
                int marker5 = SessionFragment.companionMarker;
                // On success the snackbar shows the success message over the activity's decor
                // view, with 3000 as its duration argument. checkNotNull throws if there is no
                // message.
                if (commonResponse4.getError() == null) {
                    SnackbarHelper snackbarHelper2 = SnackbarHelper.INSTANCE;
                    FragmentActivity requireActivity3 = sessionFragment.requireActivity();
                    Success success2 = commonResponse4.getSuccess();
                    if (success2 == null) {
                        successMessage = null;
                    } else {
                        successMessage = success2.getMessage();
                    }
                    Intrinsics.checkNotNull(successMessage);
                    SnackbarHelper.showSnackbar(requireActivity3, successMessage, (ViewGroup) sessionFragment.requireActivity().getWindow().getDecorView(), 3000);
                    RecyclerView.Adapter adapter5 = sessionFragment.adapter;
                    Intrinsics.checkNotNull(adapter5);
                    // Only notifications are sent here: one row removed at position, then a full
                    // notifyDataSetChanged. The adapter's data itself is not changed.
                    adapter5.notifyItemRangeRemoved(position, 1);
                    RecyclerView.Adapter adapter6 = sessionFragment.adapter;
                    Intrinsics.checkNotNull(adapter6);
                    adapter6.notifyDataSetChanged();
                    return;
                }
                // On error, the message helper receives both the error object and its message text
                // converted with String.valueOf.
                SnackbarHelper snackbarHelper3 = SnackbarHelper.INSTANCE;
                FragmentActivity requireActivity4 = sessionFragment.requireActivity();
                snackbarHelper3.showMessage(requireActivity4, commonResponse4.getError(), String.valueOf(commonResponse4.getError().getMessage()));
                return;
            default:
                // The default branch serves kind 6 and repeats kind 5's steps for a
                // SessionDetailFragment owner and its adapter.
                SessionDetailFragment sessionDetailFragment = (SessionDetailFragment) owner;
                CommonResponse commonResponse5 = (CommonResponse) obj;
                int marker6 = SessionDetailFragment.companionMarker;
                if (commonResponse5.getError() == null) {
                    SnackbarHelper snackbarHelper4 = SnackbarHelper.INSTANCE;
                    FragmentActivity requireActivity5 = sessionDetailFragment.requireActivity();
                    Success success3 = commonResponse5.getSuccess();
                    if (success3 == null) {
                        successMessage = null;
                    } else {
                        successMessage = success3.getMessage();
                    }
                    Intrinsics.checkNotNull(successMessage);
                    SnackbarHelper.showSnackbar(requireActivity5, successMessage, (ViewGroup) sessionDetailFragment.requireActivity().getWindow().getDecorView(), 3000);
                    RecyclerView.Adapter adapter7 = sessionDetailFragment.adapter;
                    Intrinsics.checkNotNull(adapter7);
                    adapter7.notifyItemRangeRemoved(position, 1);
                    RecyclerView.Adapter adapter8 = sessionDetailFragment.adapter;
                    Intrinsics.checkNotNull(adapter8);
                    adapter8.notifyDataSetChanged();
                    return;
                }
                SnackbarHelper snackbarHelper5 = SnackbarHelper.INSTANCE;
                FragmentActivity requireActivity6 = sessionDetailFragment.requireActivity();
                snackbarHelper5.showMessage(requireActivity6, commonResponse5.getError(), String.valueOf(commonResponse5.getError().getMessage()));
                return;
        }
    }

    /**
     * Each constructor stores owner and position unchanged, and the overload chosen by the owner's
     * type sets kind. The same position value means different things per kind, as noted on the
     * position field.
     */
    public ResponseObserver(FeedDetailActivity feedDetailActivity, int position) {
        this.kind = 0;
        this.owner = feedDetailActivity;
        this.position = position;
    }

    public ResponseObserver(SessionDetailActivity sessionDetailActivity, int position) {
        this.kind = 1;
        this.owner = sessionDetailActivity;
        this.position = position;
    }

    public ResponseObserver(ContestDetailFragment contestDetailFragment, int position) {
        this.kind = 4;
        this.owner = contestDetailFragment;
        this.position = position;
    }

    public ResponseObserver(ContestDetailFragment2 contestDetailFragment2, int position) {
        this.kind = 3;
        this.owner = contestDetailFragment2;
        this.position = position;
    }

    public ResponseObserver(SessionFragment sessionFragment, int position) {
        this.kind = 5;
        this.owner = sessionFragment;
        this.position = position;
    }

    public ResponseObserver(SessionDetailFragment sessionDetailFragment, int position) {
        this.kind = 6;
        this.owner = sessionDetailFragment;
        this.position = position;
    }
}
