/*
 * Handles a tap on one entry of a popup menu shown by WeldeTecActivity. Each listener gets the
 * popup, the activity and an action number that picks the destination. Every branch dismisses the
 * popup if it is still showing, asks the activity's navigator to open a fragment state, and sets
 * the activity title from a string resource. When the navigator is null, only the title changes.
 * Actions 0 to 6 open edit profile, briefcase, bookmarks, ticket invoices, session history,
 * settings and exhibitor central; any other value, negative ones included, opens language and time
 * zone.
 */
package weldetec;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.PopupWindow;

import com.torritra.common.AppFragmentState;
import com.torritra.hrtech.R;
import com.torritra.ui.activity.weldetec.WeldeTecActivity;

import navigation.FragmentNavigator;

public final class PopupItemClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one listener instance serves exactly one menu entry.
     */
    public final int action;
    public final PopupWindow popupWindow;
    public final WeldeTecActivity activity;

    /**
     * Stores the three values as given; nothing is checked here, and the null checks happen in
     * onClick.
     */
    public PopupItemClickListener(PopupWindow popupWindow, WeldeTecActivity weldeTecActivity, int i) {
        this.action = i;
        this.popupWindow = popupWindow;
        this.activity = weldeTecActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PopupWindow popupWindow = this.popupWindow;
                WeldeTecActivity weldeTecActivity = this.activity;
                int i = WeldeTecActivity.ID;
                // Kotlin parameter checks: a null popup or activity throws before anything is
                // dismissed, with the captured name in the message.
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(weldeTecActivity, "this$0");
                // The isShowing guard skips dismiss when the popup is already closed, for example
                // after a second quick tap.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // navigate gets null and false as its other arguments. With a null navigator the
                // navigation is skipped, but the title below is still set.
                FragmentNavigator fragmentNavigator2 = weldeTecActivity.navigator;
                if (fragmentNavigator2 != null) {
                    fragmentNavigator2.navigate(AppFragmentState.EDIT_PROFILE_FRAGMENT, null, false);
                }
                String string = weldeTecActivity.getString(R.string.EDIT_PROFILE);
                // Throws if getString returned null, so showTitle never receives null.
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.EDIT_PROFILE)");
                weldeTecActivity.showTitle(string);
                return;
            case 1:
                PopupWindow popupWindow2 = this.popupWindow;
                WeldeTecActivity weldeTecActivity2 = this.activity;
                int i2 = WeldeTecActivity.ID;
                Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                Intrinsics.checkNotNullParameter(weldeTecActivity2, "this$0");
                if (popupWindow2.isShowing()) {
                    popupWindow2.dismiss();
                }
                FragmentNavigator fragmentNavigator3 = weldeTecActivity2.navigator;
                if (fragmentNavigator3 != null) {
                    fragmentNavigator3.navigate(AppFragmentState.BRIEFCASE_FRAGMENT, null, false);
                }
                String string2 = weldeTecActivity2.getString(R.string.MY_BRIEFCASE);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.MY_BRIEFCASE)");
                weldeTecActivity2.showTitle(string2);
                return;
            // Bookmarks sets the title before navigating. The return inside the navigator check
            // and the one after it both end the method, so the result is the same either way.
            case 2:
                PopupWindow popupWindow3 = this.popupWindow;
                WeldeTecActivity weldeTecActivity3 = this.activity;
                int i3 = WeldeTecActivity.ID;
                Intrinsics.checkNotNullParameter(popupWindow3, "$popupWindow");
                Intrinsics.checkNotNullParameter(weldeTecActivity3, "this$0");
                if (popupWindow3.isShowing()) {
                    popupWindow3.dismiss();
                }
                String string3 = weldeTecActivity3.getString(R.string.BOOKMARK);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.BOOKMARK)");
                weldeTecActivity3.showTitle(string3);
                FragmentNavigator fragmentNavigator4 = weldeTecActivity3.navigator;
                if (fragmentNavigator4 != null) {
                    fragmentNavigator4.navigate(AppFragmentState.BOOKMARKS_FRAGMENT, null, false);
                    return;
                }
                return;
            case 3:
                PopupWindow popupWindow4 = this.popupWindow;
                WeldeTecActivity weldeTecActivity4 = this.activity;
                int i4 = WeldeTecActivity.ID;
                Intrinsics.checkNotNullParameter(popupWindow4, "$popupWindow");
                Intrinsics.checkNotNullParameter(weldeTecActivity4, "this$0");
                if (popupWindow4.isShowing()) {
                    popupWindow4.dismiss();
                }
                FragmentNavigator fragmentNavigator5 = weldeTecActivity4.navigator;
                if (fragmentNavigator5 != null) {
                    fragmentNavigator5.navigate(AppFragmentState.TICKET_INVOICES_FRAGMENT, null, false);
                }
                String string4 = weldeTecActivity4.getString(R.string.TICKET_INVOICES);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.TICKET_INVOICES)");
                weldeTecActivity4.showTitle(string4);
                return;
            case 4:
                PopupWindow popupWindow5 = this.popupWindow;
                WeldeTecActivity weldeTecActivity5 = this.activity;
                int i5 = WeldeTecActivity.ID;
                Intrinsics.checkNotNullParameter(popupWindow5, "$popupWindow");
                Intrinsics.checkNotNullParameter(weldeTecActivity5, "this$0");
                if (popupWindow5.isShowing()) {
                    popupWindow5.dismiss();
                }
                FragmentNavigator fragmentNavigator6 = weldeTecActivity5.navigator;
                if (fragmentNavigator6 != null) {
                    fragmentNavigator6.navigate(AppFragmentState.SESSION_HISTORY_FRAGMENT, null, false);
                }
                String string5 = weldeTecActivity5.getString(R.string.SESSION_HISTORY);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.SESSION_HISTORY)");
                weldeTecActivity5.showTitle(string5);
                return;
            // Settings follows the same order as bookmarks: title first, then navigation.
            case 5:
                PopupWindow popupWindow6 = this.popupWindow;
                WeldeTecActivity weldeTecActivity6 = this.activity;
                int i6 = WeldeTecActivity.ID;
                Intrinsics.checkNotNullParameter(popupWindow6, "$popupWindow");
                Intrinsics.checkNotNullParameter(weldeTecActivity6, "this$0");
                if (popupWindow6.isShowing()) {
                    popupWindow6.dismiss();
                }
                String string6 = weldeTecActivity6.getString(R.string.SETTINGS);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.SETTINGS)");
                weldeTecActivity6.showTitle(string6);
                FragmentNavigator fragmentNavigator7 = weldeTecActivity6.navigator;
                if (fragmentNavigator7 != null) {
                    fragmentNavigator7.navigate(AppFragmentState.SETTINGS_FRAGMENT, null, false);
                    return;
                }
                return;
            // Exhibitor central takes its title from the exhibitors dashboard string.
            case 6:
                PopupWindow popupWindow7 = this.popupWindow;
                WeldeTecActivity weldeTecActivity7 = this.activity;
                int i7 = WeldeTecActivity.ID;
                Intrinsics.checkNotNullParameter(popupWindow7, "$popupWindow");
                Intrinsics.checkNotNullParameter(weldeTecActivity7, "this$0");
                if (popupWindow7.isShowing()) {
                    popupWindow7.dismiss();
                }
                FragmentNavigator fragmentNavigator8 = weldeTecActivity7.navigator;
                if (fragmentNavigator8 != null) {
                    fragmentNavigator8.navigate(AppFragmentState.EXHIBITOR_CENTRAL, null, false);
                }
                String string7 = weldeTecActivity7.getString(R.string.EXHIBITORS_DASHBOARD_TITLE);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.EXHIBITORS_DASHBOARD_TITLE)");
                weldeTecActivity7.showTitle(string7);
                return;
            // Catches every action outside 0 to 6, so an unexpected number, such as 7 or -1, opens
            // language and time zone instead of doing nothing.
            default:
                PopupWindow popupWindow8 = this.popupWindow;
                WeldeTecActivity weldeTecActivity8 = this.activity;
                int i8 = WeldeTecActivity.ID;
                Intrinsics.checkNotNullParameter(popupWindow8, "$popupWindow");
                Intrinsics.checkNotNullParameter(weldeTecActivity8, "this$0");
                if (popupWindow8.isShowing()) {
                    popupWindow8.dismiss();
                }
                FragmentNavigator fragmentNavigator9 = weldeTecActivity8.navigator;
                if (fragmentNavigator9 != null) {
                    fragmentNavigator9.navigate(AppFragmentState.LANGUAGE_TIMEZONE, null, false);
                }
                String string8 = weldeTecActivity8.getString(R.string.LANGUAGE_TIMEZONE_TITLE);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.LANGUAGE_TIMEZONE_TITLE)");
                weldeTecActivity8.showTitle(string8);
                return;
        }
    }
}
