/*
 * Re-enables the stored view when a popup window is dismissed. Both mode branches run the same
 * null check and re-enable, and differ only in which fragment ID they read into a local.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DismissEnabler implements PopupWindow.OnDismissListener {

    public final View anchorView;
    public final int mode;

    /**
     * The view must be non-null when the popup is dismissed, or the null check in onDismiss throws
     * NullPointerException.
     */
    public DismissEnabler(View v, int secondaryId) {
        mode = secondaryId;
        anchorView = v;
    }

    @Override
    public final void onDismiss() {
        switch (mode) {
            default: {
                int fragmentId = ExhibitorDetailFragment.ID;
                Intrinsics.checkNotNullParameter(anchorView, "$v");
                anchorView.setEnabled(true);
                return;
            }
            case 0: {
                int fragmentId = WeldeTecFragment.ID;
                Intrinsics.checkNotNullParameter(anchorView, "$v");
                anchorView.setEnabled(true);
                return;
            }
        }
    }
}
