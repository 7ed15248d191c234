/*
 * Reacts to each CommonResponse delivered to this androidx Observer on behalf of a
 * ShareBottomSheetFragment, with the constructor's kind choosing one of two handlers. Kind 0
 * treats success as a finished submission: it shows the success view, empties the input, hides the
 * extra input, unchecks the checkbox and toasts any non-empty success message. Any other kind only
 * toasts the success message, and not even that when the fragment's shareType is 4. Both handlers
 * show an error's message, or a generic fallback string, in a snackbar over the activity window.
 */
package app.event;

import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.hrtech.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;

import app.util.SnackbarHelper;

public final class FormResultObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 runs the submission-reset handler, and any other value
     * runs the toast-only handler.
     */
    public final int kind;
    /**
     * Fragment whose binding, strings and activity both handlers use; requireActivity throws if
     * the fragment is detached when a value arrives.
     */
    public final ShareBottomSheetFragment fragment;

    public FormResultObserver(ShareBottomSheetFragment shareBottomSheetFragment, int kind) {
        this.kind = kind;
        this.fragment = shareBottomSheetFragment;
    }

    /**
     * obj is cast to CommonResponse, so any other type throws ClassCastException, and a null value
     * fails on the first getError call.
     */
    @Override
    public final void onChanged(Object obj) {
        boolean hasMessage;
        boolean hasMessage2;
        // Starts true and is cleared only when the toast text is empty, so any non-empty success
        // message is toasted.
        boolean showToast = true;
        String toastMessage2 = null;
        String toastMessage = null;
        switch (this.kind) {
            case 0:
                ShareBottomSheetFragment shareBottomSheetFragment = this.fragment;
                CommonResponse commonResponse = (CommonResponse) obj;
                int requestCode = ShareBottomSheetFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(shareBottomSheetFragment, "this$0");
                // A null error counts as success even when the success payload or its message is
                // null; those cases only skip the toast, never the form reset.
                if (commonResponse.getError() == null) {
                    shareBottomSheetFragment.getBinding().successView.setVisibility(View.VISIBLE);
                    Editable text = shareBottomSheetFragment.getBinding().inputEditText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    shareBottomSheetFragment.getBinding().inputExtraView.setVisibility(View.GONE);
                    shareBottomSheetFragment.getBinding().checkBox.setChecked(false);
                    Success success = commonResponse.getSuccess();
                    // The toast needs a message that is both non-null and non-empty; e.g. a
                    // success message of "" still resets the form but shows no toast.
                    if ((success == null ? null : success.getMessage()) != null) {
                        Success success2 = commonResponse.getSuccess();
                        String message = success2 == null ? null : success2.getMessage();
                        Intrinsics.checkNotNull(message);
                        if (message.length() <= 0) {
                            hasMessage = false;
                        } else {
                            hasMessage = true;
                        }
                        if (hasMessage) {
                            FragmentActivity requireActivity = shareBottomSheetFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            Success success3 = commonResponse.getSuccess();
                            if (success3 != null) {
                                toastMessage = success3.getMessage();
                            }
                            Intrinsics.checkNotNull(toastMessage);
                            if (toastMessage.length() <= 0) {
                                showToast = false;
                            }
                            if (showToast) {
                                // Duration 0 is Toast.LENGTH_SHORT, and the toast uses the
                                // activity as its context rather than the fragment.
                                Toast.makeText(requireActivity, toastMessage, 0).show();
                            }
                        }
                    }
                    Editable text2 = shareBottomSheetFragment.getBinding().inputEditText.getText();
                    if (text2 != null) {
                        text2.clear();
                    }
                    shareBottomSheetFragment.getBinding().inputExtraView.setVisibility(View.GONE);
                    shareBottomSheetFragment.getBinding().checkBox.setChecked(false);
                    return;
                }
                // A null error message falls back to the SOMETHING_WENT_WRONG string, so the
                // snackbar always gets text.
                String message2 = commonResponse.getError().getMessage();
                if (message2 == null) {
                    message2 = shareBottomSheetFragment.getString(R.string.SOMETHING_WENT_WRONG);
                }
                SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                FragmentActivity requireActivity2 = shareBottomSheetFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                // The activity window's decor view, cast to ViewGroup, is the view argument passed
                // to SnackbarHelper.
                SnackbarHelper.show(requireActivity2, message2, (ViewGroup) shareBottomSheetFragment.requireActivity().getWindow().getDecorView(), 3000);
                return;
            default:
                ShareBottomSheetFragment shareBottomSheetFragment2 = this.fragment;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                int requestCode2 = ShareBottomSheetFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(shareBottomSheetFragment2, "this$0");
                // In this branch success changes no views; the toast below is the only visible
                // effect.
                if (commonResponse2.getError() == null) {
                    Success success4 = commonResponse2.getSuccess();
                    if ((success4 == null ? null : success4.getMessage()) != null) {
                        Success success5 = commonResponse2.getSuccess();
                        String message3 = success5 == null ? null : success5.getMessage();
                        Intrinsics.checkNotNull(message3);
                        if (message3.length() <= 0) {
                            hasMessage2 = false;
                        } else {
                            hasMessage2 = true;
                        }
                        // A shareType of 4 suppresses the toast even for a non-empty message;
                        // every other share type shows it.
                        if (hasMessage2 && shareBottomSheetFragment2.shareType != 4) {
                            FragmentActivity requireActivity3 = shareBottomSheetFragment2.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                            Success success6 = commonResponse2.getSuccess();
                            if (success6 != null) {
                                toastMessage2 = success6.getMessage();
                            }
                            Intrinsics.checkNotNull(toastMessage2);
                            if (toastMessage2.length() <= 0) {
                                showToast = false;
                            }
                            if (showToast) {
                                Toast.makeText(requireActivity3, toastMessage2, 0).show();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Errors are handled exactly as in kind 0: the error message or the generic
                // fallback, shown in a snackbar.
                String message4 = commonResponse2.getError().getMessage();
                if (message4 == null) {
                    message4 = shareBottomSheetFragment2.getString(R.string.SOMETHING_WENT_WRONG);
                }
                SnackbarHelper snackbarHelper2 = SnackbarHelper.INSTANCE;
                FragmentActivity requireActivity4 = shareBottomSheetFragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                SnackbarHelper.show(requireActivity4, message4, (ViewGroup) shareBottomSheetFragment2.requireActivity().getWindow().getDecorView(), 3000);
                return;
        }
    }
}
