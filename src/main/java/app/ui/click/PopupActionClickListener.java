/*
 * Runs one of five popup or profile-field click actions chosen by caseId, using four object slots
 * and an int index that each constructor fills and onClick casts back. Two cases open a date
 * picker at today's date and hand the result, with the input, field item, string and index, to a
 * date listener. The contest and feed cases dismiss the popup and then open either a ConfirmDialog
 * whose listener gets the item and index, or a ContestDialogHelper dialog. Exceptions are not
 * caught here and reach the caller directly.
 */
package app.ui.click;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.contest.ui.ContestDetailFragment;
import app.contest.ui.ContestDetailFragment2;
import app.contest.ui.ContestItemClickAction;
import app.schedule.ContestDialogHelper;
import app.settings.GroupDateListener;
import app.settings.ProfileFieldsFragment;
import callbacks.AppFragment;
import callbacks.FeedDeleteListener;
import syvidex.ContestConfirmListener;
import syvidex.ContestHost;
import app.dialogs.ConfirmDialog;
import picker.DatePickerDialog;
import text.StringUtils;

import com.torritra.hrtech.R;
import com.torritra.models.contest.ResponseContestItem;
import com.torritra.models.feeds.FeedsItem;
import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;

import java.util.Calendar;

public final class PopupActionClickListener implements View.OnClickListener {
    // Selects which click action runs; set by the constructor used.
    public final int caseId;
    /**
     * Slot meanings change with caseId; onClick casts them to the types the matching constructor
     * took.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Item index, passed unchanged to the date or confirm listener and otherwise unused here.
     */
    public final int fifth;

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.first;
                EditText editText = (EditText) this.second;
                UserProfileFieldsItem userProfileFieldsItem = (UserProfileFieldsItem) this.third;
                String str = (String) this.fourth;
                int index = this.fifth;
                // Only the activity and input are null-checked; the field item and string go to
                // DateSetListener as given, together with the index.
                Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                Intrinsics.checkNotNullParameter(editText, "$input");
                DatePickerDialog datePickerDialog = new DatePickerDialog(onBoardingActivity, false, 2);
                // Opens on today: day of month, zero-based month and year.
                Calendar calendar = Calendar.getInstance();
                datePickerDialog.showPicker(calendar.get(5), calendar.get(2), calendar.get(1), new DateSetListener(editText, userProfileFieldsItem, str, index));
                return;
        
            case 1:
                PopupWindow popupWindow = (PopupWindow) this.first;
                ContestHost contestHost = (ContestHost) this.second;
                ContestDetailFragment2 contestDetailFragment2 = (ContestDetailFragment2) this.third;
                ResponseContestItem responseContestItem = (ResponseContestItem) this.fourth;
                int index2 = this.fifth;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(contestHost, "this$0");
                Intrinsics.checkNotNullParameter(contestDetailFragment2, "$fragment");
                Intrinsics.checkNotNullParameter(responseContestItem, "$data");
                // Case 1 dismisses the popup only if it is still showing, but unlike cases 2 and 3
                // it goes on to the confirmation either way.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
        
                Context context = contestHost.context;
                // The host's context is cast to FragmentActivity to reach its support fragment
                // manager; a context of any other type throws ClassCastException here.
                FragmentActivity activity = (FragmentActivity) context;
                String string = context.getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED)");
                String string2 = contestHost.context.getString(R.string.CONFIRM);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.CONFIRM)");
                String string3 = contestHost.context.getString(R.string.CANCEL);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.CANCEL)");
                // The listener carries the fragment, contest item and index, and is attached after
                // show() is called.
                ContestConfirmListener contestConfirmListener = new ContestConfirmListener(contestDetailFragment2, responseContestItem, index2);
                Intrinsics.checkNotNullParameter(activity, "activity");
                // The first ConfirmDialog argument is empty; the message, confirm and cancel
                // labels come from string resources.
                ConfirmDialog confirmDialog = new ConfirmDialog("", string, string2, string3);
                confirmDialog.show(activity.getSupportFragmentManager(), ConfirmDialog.Companion.getTAG());
                confirmDialog.setListener(contestConfirmListener);
                return;
            case 2:
                PopupWindow popupWindow2 = (PopupWindow) this.first;
                TextView textView = (TextView) this.second;
                ContestDetailFragment contestDetailFragment = (ContestDetailFragment) this.third;
                ResponseContestItem responseContestItem2 = (ResponseContestItem) this.fourth;
                int index3 = this.fifth;
                Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                Intrinsics.checkNotNullParameter(contestDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(responseContestItem2, "$data");
                // Everything here depends on the popup still showing; if it was already dismissed,
                // the click falls through to break and does nothing.
                if (popupWindow2.isShowing()) {
                    popupWindow2.dismiss();
                    // The clicked option's label picks the branch: a match with the DELETE string
                    // asks for confirmation, and any other label opens the ContestDialogHelper
                    // dialog.
                    if (StringUtils.textEquals(textView.getText().toString(), contestDetailFragment.getString(R.string.DELETE), true)) {
                        FragmentActivity activity2 = contestDetailFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                        String string4 = contestDetailFragment.getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED)");
                        String string5 = contestDetailFragment.getString(R.string.CONFIRM);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.CONFIRM)");
                        String string6 = contestDetailFragment.getString(R.string.CANCEL);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.CANCEL)");
                        ContestItemClickAction contestItemClickAction = new ContestItemClickAction(contestDetailFragment, responseContestItem2, index3);
                        ConfirmDialog confirmDialog2 = new ConfirmDialog("", string4, string5, string6);
                        confirmDialog2.show(activity2.getSupportFragmentManager(), ConfirmDialog.Companion.getTAG());
                        confirmDialog2.setListener(contestItemClickAction);
                        return;
                    }
        
                    // Contest items pass true with their contest id, id and position; the feed
                    // case passes false and an empty contest id instead.
                    boolean z = true;
                    DialogFragment dialogFragment = ContestDialogHelper.newInstance(z, responseContestItem2.getContestId(), responseContestItem2.getId(), responseContestItem2.getPosition());
                    FragmentManager fragmentManager = contestDetailFragment.getFragmentManager();
                    // With no fragment manager the dialog is created but never shown.
                    if (fragmentManager != null) {
                        dialogFragment.show(fragmentManager, ContestDialogHelper.TAG);
                        return;
                    }
                    return;
                }
        
                break;
            case 3:
                PopupWindow popupWindow3 = (PopupWindow) this.first;
                TextView textView2 = (TextView) this.second;
                AppFragment appFragment = (AppFragment) this.third;
                FeedsItem feedsItem = (FeedsItem) this.fourth;
                int index4 = this.fifth;
                Intrinsics.checkNotNullParameter(popupWindow3, "$popupWindow");
                Intrinsics.checkNotNullParameter(appFragment, "this$0");
                Intrinsics.checkNotNullParameter(feedsItem, "$data");
                // Same flow as case 2 for a feed item, with a FeedDeleteListener that gets the
                // fragment, item and index.
                if (popupWindow3.isShowing()) {
                    popupWindow3.dismiss();
                    if (StringUtils.textEquals(textView2.getText().toString(), appFragment.getString(R.string.DELETE), true)) {
                        FragmentActivity activity3 = appFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity()");
                        String string7 = appFragment.getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED);
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED)");
                        String string8 = appFragment.getString(R.string.CONFIRM);
                        Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.CONFIRM)");
                        String string9 = appFragment.getString(R.string.CANCEL);
                        Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.CANCEL)");
                        FeedDeleteListener feedDeleteListener = new FeedDeleteListener(appFragment, feedsItem, index4);
                        ConfirmDialog confirmDialog3 = new ConfirmDialog("", string7, string8, string9);
                        confirmDialog3.show(activity3.getSupportFragmentManager(), ConfirmDialog.Companion.getTAG());
                        confirmDialog3.setListener(feedDeleteListener);
                        return;
                    }
        
                    DialogFragment dialogFragment2 = ContestDialogHelper.newInstance(false, "", feedsItem.getId(), feedsItem.getPosition());
                    FragmentManager fragmentManager2 = appFragment.getFragmentManager();
                    if (fragmentManager2 != null) {
                        dialogFragment2.show(fragmentManager2, ContestDialogHelper.TAG);
                        return;
                    }
                    return;
                }
        
                // A popup that is no longer showing makes the feed click do nothing.
                return;
            default:
                // Reached through the caseId 4 constructor; mirrors case 0 using the profile
                // fragment's requireContext() and a GroupDateListener.
                ProfileFieldsFragment profileFieldsFragment = (ProfileFieldsFragment) this.first;
                EditText editText2 = (EditText) this.second;
                UserProfileFieldsItem userProfileFieldsItem2 = (UserProfileFieldsItem) this.third;
                String str2 = (String) this.fourth;
                int index5 = this.fifth;
                Intrinsics.checkNotNullParameter(profileFieldsFragment, "this$0");
                Intrinsics.checkNotNullParameter(editText2, "$input");
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(profileFieldsFragment.requireContext(), false, 2);
                Calendar calendar2 = Calendar.getInstance();
                datePickerDialog2.showPicker(calendar2.get(5), calendar2.get(2), calendar2.get(1), new GroupDateListener(editText2, userProfileFieldsItem2, str2, index5));
        }
    }

    /**
     * Contest popup option (case 2); the TextView is the clicked option whose label is compared
     * with DELETE.
     */
    public PopupActionClickListener(PopupWindow popupWindow, TextView textView, ContestDetailFragment contestDetailFragment, ResponseContestItem responseContestItem, int index) {
        this.caseId = 2;
        this.first = popupWindow;
        this.second = textView;
        this.third = contestDetailFragment;
        this.fourth = responseContestItem;
        this.fifth = index;
    }

    /**
     * Feed popup option (case 3), with the same slot layout as case 2.
     */
    public PopupActionClickListener(PopupWindow popupWindow, TextView textView, AppFragment appFragment, FeedsItem feedsItem, int index) {
        this.caseId = 3;
        this.first = popupWindow;
        this.second = textView;
        this.third = appFragment;
        this.fourth = feedsItem;
        this.fifth = index;
    }

    /**
     * Contest confirmation (case 1); no TextView is kept, so no label check happens.
     */
    public PopupActionClickListener(PopupWindow popupWindow, ContestHost contestHost, ContestDetailFragment2 contestDetailFragment2, ResponseContestItem responseContestItem, int index) {
        this.caseId = 1;
        this.first = popupWindow;
        this.second = contestHost;
        this.third = contestDetailFragment2;
        this.fourth = responseContestItem;
        this.fifth = index;
    }

    /**
     * Onboarding date field (case 0).
     */
    public PopupActionClickListener(OnBoardingActivity onBoardingActivity, EditText editText, UserProfileFieldsItem item, String str, int index) {
        this.caseId = 0;
        this.first = onBoardingActivity;
        this.second = editText;
        this.third = item;
        this.fourth = str;
        this.fifth = index;
    }

    /**
     * Profile fragment date field, handled by the default branch through caseId 4.
     */
    public PopupActionClickListener(ProfileFieldsFragment profileFieldsFragment, EditText editText, UserProfileFieldsItem item, String str, int index) {
        this.caseId = 4;
        this.first = profileFieldsFragment;
        this.second = editText;
        this.third = item;
        this.fourth = str;
        this.fifth = index;
    }
}
