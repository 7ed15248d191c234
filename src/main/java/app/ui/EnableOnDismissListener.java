/*
 * Re-enables a view when the popup it opened is dismissed. Both mode branches run the same action,
 * so the view becomes usable again however the popup closes.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import app.settings.ProfileFieldsFragment;

public final class EnableOnDismissListener implements PopupWindow.OnDismissListener {
    public final int mode;
    /**
     * View that the caller disabled while the popup was shown; it is enabled again in onDismiss.
     */
    public final View view;

    public EnableOnDismissListener(View view, int n) {
        this.mode = n;
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        switch (this.mode) {
            default: {
                View view = this.view;
                int tag = ProfileFieldsFragment.TAG;
                Intrinsics.checkNotNullParameter(view, "$v");
                view.setEnabled(true);
                return;
            }
            case 0: 
        }
        View view = this.view;
        int tag = LiveStreamFragment.TAG;
        Intrinsics.checkNotNullParameter(view, "$v");
        view.setEnabled(true);
    }
}
