/*
 * Single click listener for the entries of a popup menu on ProfileSectionsActivity, with
 * actionIndex choosing the entry. Every branch first dismisses the popup if it is still showing,
 * then opens a section. Indices 0 to 5 call the activity's matching show method, 6 swaps the
 * screen to the exhibitor central fragment with its own title, and any other index shows the last
 * section. The popup and activity are captured at construction and never change.
 */
package app.ui.profile;

import android.view.View;
import android.widget.PopupWindow;

import com.torritra.common.AppFragmentState;
import com.torritra.hrtech.R;
import com.torritra.ui.activity.profile.ProfileSectionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PopupItemClickListener implements View.OnClickListener
{
    /**
     * Fixed per listener; 0 through 6 have their own cases, and every other value, negatives
     * included, takes the default branch.
     */
    public final int actionIndex;

    public final PopupWindow popupWindow;

    public final ProfileSectionsActivity activity;

    @Override
    public final void onClick(View clickedView)
    {
        switch (actionIndex)
        {
            case 0:
                PopupWindow popupWindow = this.popupWindow;
                ProfileSectionsActivity activity = this.activity;
                // These checks fail fast with an exception naming the captured variable if the
                // popup or activity is null; each case repeats them.
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The popup is closed before the section changes, so it does not stay over the new
                // content.
                if (popupWindow.isShowing())
                {
                    popupWindow.dismiss();
                }
                // Example: a listener built with index 0 closes the popup and then calls
                // showFirstPopupSection.
                activity.showFirstPopupSection();
                break;
            case 1:
                PopupWindow popupWindow1 = this.popupWindow;
                ProfileSectionsActivity activity1 = this.activity;
                Intrinsics.checkNotNullParameter(popupWindow1, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                if (popupWindow1.isShowing())
                {
                    popupWindow1.dismiss();
                }
                activity1.showSecondPopupSection();
                break;
            case 2:
                PopupWindow popupWindow2 = this.popupWindow;
                ProfileSectionsActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                if (popupWindow2.isShowing()) {
                    popupWindow2.dismiss();
                }
                activity2.showThirdPopupSection();
                break;
            case 3:
                PopupWindow popupWindow3 = this.popupWindow;
                ProfileSectionsActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(popupWindow3, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                if (popupWindow3.isShowing()) {
                    popupWindow3.dismiss();
                }
                activity3.showFourthPopupSection();
                break;
            case 4:
                PopupWindow popupWindow4 = this.popupWindow;
                ProfileSectionsActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(popupWindow4, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                if (popupWindow4.isShowing()) {
                    popupWindow4.dismiss();
                }
                activity4.showFifthPopupSection();
                break;
            case 5:
                PopupWindow popupWindow5 = this.popupWindow;
                ProfileSectionsActivity activity5 = this.activity;
                Intrinsics.checkNotNullParameter(popupWindow5, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                if (popupWindow5.isShowing()) {
                    popupWindow5.dismiss();
                }
                activity5.showSixthPopupSection();
                break;
            case 6:
                PopupWindow popupWindow6 = this.popupWindow;
                ProfileSectionsActivity activity6 = this.activity;
                Intrinsics.checkNotNullParameter(popupWindow6, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                if (popupWindow6.isShowing()) {
                    popupWindow6.dismiss();
                }
                // 8 is View.GONE, so both header views are removed from the layout while the
                // exhibitor fragment is shown.
                activity6.getBinding().headerView.setVisibility(8);
                activity6.getBinding().headerActionView.setVisibility(8);
                activity6.fragmentNavigator.showFragment(AppFragmentState.EXHIBITOR_CENTRAL, null, false);
                // The title comes from the resource string and is checked non-null before it is
                // set on titleTextView.
                String exhibitorTitle = activity6.getString(R.string.EXHIBITORS_DASHBOARD_TITLE);
                Intrinsics.checkNotNullExpressionValue(exhibitorTitle, "getString(R.string.EXHIBITORS_DASHBOARD_TITLE)");
                activity6.getBinding().titleTextView.setText(exhibitorTitle);
                break;
            // Reached by 7 and by any index outside 0 to 6, so an unexpected index still closes
            // the popup and opens the last section.
            default:
                PopupWindow popupWindow7 = this.popupWindow;
                ProfileSectionsActivity activity7 = this.activity;
                Intrinsics.checkNotNullParameter(popupWindow7, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                if (popupWindow7.isShowing())
                {
                    popupWindow7.dismiss();
                }
                activity7.showLastPopupSection();
        }
    }

    /**
     * Arguments come in the order popup, activity, index; the popup and activity are kept for
     * every index.
     */
    public PopupItemClickListener(PopupWindow popupWindow, ProfileSectionsActivity activity, int actionIndex)
    {
        this.actionIndex = actionIndex;
        // Every index takes the default branch, so both fields are always assigned.
        switch (actionIndex)
        {
            default:
                this.popupWindow = popupWindow;
                this.activity = activity;
        }
    }

}
