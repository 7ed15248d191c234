package app.base;

import androidx.fragment.app.o_2;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.error.Error;

import app.util.SnackbarHelper;

public final class ErrorReporter {
    public static void showError(CommonResponse commonResponse, SnackbarHelper snackbarHelper, o_2 host, Error error) {
        // getError() must not be null. A null message is shown as the literal text "null" because
        // of String.valueOf.
        snackbarHelper.showErrorMessage(host, error, String.valueOf(commonResponse.getError().getMessage()));
    }
}
