package app.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.hrtech.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;

import app.util.SnackbarHelper;

/**
 * Shows the outcome of a request from a ResponseFragment, with the branch chosen by the mode given
 * at construction. Mode 0 treats the value as a CommonResponse and shows its success message in a
 * short toast when the message is non-empty. Every other mode treats the value as an Error and
 * shows a snackbar built from its code and two string resources.
 */
public final class ResponseToastObserver implements Observer {
    /**
     * 0 selects the CommonResponse path after the switch, and any other value selects the Error
     * path under default.
     */
    public final int mode;
    public final ResponseFragment fragment;

    public ResponseToastObserver(ResponseFragment responseFragment, int n) {
        this.mode = n;
        this.fragment = responseFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            default: {
                ResponseFragment responseFragment = this.fragment;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) object;
                int tag = ResponseFragment.TAG;
                Intrinsics.checkNotNullParameter(responseFragment, "this$0");
                // The Error value must be non-null here, because getCode is called on it. Example:
                // code 404 gives the ERROR_CODE text, then 404, then " : ", then the
                // SOMETHING_WENT_WRONG text.
                String message = responseFragment.getString(R.string.ERROR_CODE) + error.getCode() + " : " + responseFragment.getString(R.string.SOMETHING_WENT_WRONG);
                SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                Activity activityToPass = responseFragment.activityToPass;
                if (activityToPass != null) {
                    // The snackbar is attached to the activity's decor view and shown for 3000 ms.
                    snackbarHelper.showSnackbar(activityToPass, message, (ViewGroup) activityToPass.getWindow().getDecorView(), 3000, true, false);
                    return;
                }
                // Throws UninitializedPropertyAccessException when activityToPass was never set.
                Intrinsics.throwUninitializedPropertyAccessException("activityToPass");
                throw null;
            }
            case 0: 
        }
        ResponseFragment responseFragment = this.fragment;
        CommonResponse response = (CommonResponse) object;
        int tag = ResponseFragment.TAG;
        Intrinsics.checkNotNullParameter(responseFragment, "this$0");
        FragmentActivity fragmentActivity = responseFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        Success success = response.getSuccess();
        String message;
        // A missing success object and a missing message both become "", and the check below then
        // shows nothing.
        if (success == null || (message = success.getMessage()) == null) {
            message = "";
        }
        if (message.length() > 0) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragmentActivity, message, 0).show();
        }
    }
}
