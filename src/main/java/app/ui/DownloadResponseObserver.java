/*
 * Handles the result of an analytics download request for a DeferredLayoutRunnable fragment, with
 * the branch chosen by the mode given at construction. Mode 0 expects a CommonResponse whose
 * success data is an ExhibitorAnalyticsDownloadResponse. When that response has a non-empty
 * direct-download link, the link is passed to SnackbarHelper.downloadFile. An error inside the
 * response is shown in a snackbar. Every other mode expects an Error value and shows it when it is
 * non-null. The mode mapping is the reverse of AnalyticsObserver, where 0 is the Error branch.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.weldetec.ExhibitorAnalyticsDownloadResponse;

import app.util.SnackbarHelper;

public final class DownloadResponseObserver implements Observer {
    /**
     * Selects the branch: 0 runs the response path after the switch, and any other value runs the
     * Error path under default.
     */
    public final int mode;
    public final DeferredLayoutRunnable fragment;

    public DownloadResponseObserver(DeferredLayoutRunnable deferredLayoutRunnable, int n) {
        this.mode = n;
        this.fragment = deferredLayoutRunnable;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            // Error path: a null value is ignored, and a non-null one is shown with an empty
            // fallback text.
            default: {
                DeferredLayoutRunnable deferredLayoutRunnable = this.fragment;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) object;
                int tag = DeferredLayoutRunnable.TAG;
                Intrinsics.checkNotNullParameter(deferredLayoutRunnable, "this$0");
                if (error != null) {
                    SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                    FragmentActivity fragmentActivity = deferredLayoutRunnable.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    snackbarHelper.showError(fragmentActivity, error, "");
                    return;
                }
                return;
            }
            case 0: 
        }
        DeferredLayoutRunnable deferredLayoutRunnable = this.fragment;
        CommonResponse response = (CommonResponse) object;
        int tag = DeferredLayoutRunnable.TAG;
        Intrinsics.checkNotNullParameter(deferredLayoutRunnable, "this$0");
        // The response path handles only the download. It changes no state on the fragment.
        if (response.getError() == null) {
            Success success = response.getSuccess();
            ExhibitorAnalyticsDownloadResponse downloadResponse;
            if (success != null) {
                downloadResponse = (ExhibitorAnalyticsDownloadResponse) success.getData();
            } else {
                downloadResponse = null;
            }
            // Throws NullPointerException when the response has neither an error nor success data.
            Intrinsics.checkNotNull(downloadResponse);
            // A null or empty link does nothing: no download starts and no message is shown.
            if (downloadResponse.getDirectDownload() != null && downloadResponse.getDirectDownload().length() > 0) {
                SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                FragmentActivity fragmentActivity = deferredLayoutRunnable.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                snackbarHelper.downloadFile(fragmentActivity, downloadResponse.getDirectDownload());
            }
        } else {
            SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
            FragmentActivity fragmentActivity = deferredLayoutRunnable.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            snackbarHelper.showError(fragmentActivity, response.getError(), String.valueOf(response.getError().getMessage()));
        }
    }
}
