/*
 * Passes a response's error message, together with the host activity and the error object, to
 * SnackbarHelper.showErrorMessage, and both methods take that same path.
 */
package app.base;

import androidx.fragment.app.FragmentActivity;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.error.Error;

import app.util.SnackbarHelper;

public final class ErrorReporter {
    public static void showError(CommonResponse commonResponse, SnackbarHelper snackbarHelper, FragmentActivity host, Error error) {
        // String.valueOf turns a null message into the text "null" rather than throwing, unlike
        // CommonResponseHelper.getErrorMessage; a null getError() still throws.
        snackbarHelper.showErrorMessage(host, error, String.valueOf(commonResponse.getError().getMessage()));
    }

    /** Shows the response's error message, as showError: the merged ResponseCallback's name for it. */
    public static void report(CommonResponse commonResponse, SnackbarHelper snackbarHelper, FragmentActivity host, Error error) {
        showError(commonResponse, snackbarHelper, host, error);
    }
}
