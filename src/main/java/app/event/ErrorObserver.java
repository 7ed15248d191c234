/*
 * Shows observed errors as error snackbars on the activity of the fragment it was built with. Mode
 * 0 shows any non-null Error with an empty text argument. Every other mode shows it only when the
 * Error has a non-null message, and passes that message as the text. Both modes ignore null
 * emissions, so clearing the observed value shows nothing.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.models.error.Error;

import app.util.SnackbarHelper;

public final class ErrorObserver implements Observer {
    public final int mode;
    public final ActionCallback fragment;

    public ErrorObserver(ActionCallback actionCallback, int mode) {
        this.mode = mode;
        this.fragment = actionCallback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    Fragment host = this.fragment;
                    Error error = (Error) obj;
                    int actionCode = ActionCallback.ACTION_CODE;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    // requireActivity below throws IllegalStateException if the fragment is no
                    // longer attached when the error arrives.
                    if (error != null) {
                        SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                        FragmentActivity requireActivity = host.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        snackbarHelper.showErrorSnackbar(requireActivity, error, "");
                    }
                    return;
                }
            default:
                {
                    Fragment host = this.fragment;
                    Error error = (Error) obj;
                    int actionCode = ActionCallback.ACTION_CODE;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    // Mode 0 is the only distinct case, and any other mode value lands here.
                    if (error != null) {
                        String message = error.getMessage();
                        // An Error with a null message is dropped silently here, whereas mode 0
                        // would still show it.
                        if (message != null) {
                            SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                            FragmentActivity requireActivity = host.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            snackbarHelper.showErrorSnackbar(requireActivity, error, message);
                        }
                    }
                    return;
                }
        }
    }
}
