/*
 * Handles clicks for a share bottom sheet, with the behaviour picked by the mode given at
 * construction. Mode 0 opens an attendee action dialog for the logged-in attendee and passes the
 * attendee's id in a Bundle, then briefly disables the share button. Any other mode asks the
 * owning fragment to refresh. The listener keeps no state beyond the mode and the owning fragment.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.schedule.AttendeeActionCallback;

import com.torritra.models.login.LoginResponse;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ShareBottomSheetFragment owner;

    public ActionClickListener(ShareBottomSheetFragment shareBottomSheetFragment, int mode) {
        this.mode = mode;
        this.owner = shareBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched, so every other mode value, not just 1, takes the refresh branch.
        switch (mode) {
            case 0:
                {
                    ShareBottomSheetFragment it = owner;
                    int defaultTab = ShareBottomSheetFragment.DEFAULT_TAB;
                    Intrinsics.checkNotNullParameter(it, "this$0");
                    // Without a login response the click does nothing, so a tap before login data
                    // has arrived is a no-op.
                    if (it.loginResponse != null) {
                        Bundle bundle = new Bundle();
                        LoginResponse loginResponse = it.loginResponse;
                        bundle.putString("AttendeeId", loginResponse == null ? null : loginResponse.getId());
                        AttendeeActionCallback attendeeActionCallback = new AttendeeActionCallback(0,
                                ShareBottomSheetFragment.class.getSimpleName(), new ActionResultCallback());
                        attendeeActionCallback.setArguments(bundle);
                        // The host activity must be a FragmentActivity, or this cast throws
                        // ClassCastException.
                        FragmentManager supportFragmentManager = ((FragmentActivity) it.getHostActivity())
                                .getSupportFragmentManager();
                        AttendeeActionCallback defaultInstance = AttendeeActionCallback.DEFAULT_INSTANCE;
                        AttendeeActionCallback defaultInstanceAgain = AttendeeActionCallback.DEFAULT_INSTANCE;
                        attendeeActionCallback.show(supportFragmentManager, AttendeeActionCallback.TAG);
                        // Disabling the button right after showing the dialog blocks repeat taps
                        // while it opens. The task posted next runs on the main thread after 500
                        // ms.
                        it.getBinding().shareButton.setEnabled(false);
                        new Handler(Looper.getMainLooper()).postDelayed(new androidx.core.widget.d_2(it), 500L);
                    }
                    return;
                }
            default:
                {
                    ShareBottomSheetFragment it2 = owner;
                    int defaultTab = ShareBottomSheetFragment.DEFAULT_TAB;
                    Intrinsics.checkNotNullParameter(it2, "this$0");
                    it2.refresh();
                    return;
                }
        }
    }
}
