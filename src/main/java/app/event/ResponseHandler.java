/*
 * Observes the result of creating a poll and reports it to the user of the poll creation fragment.
 * On success it toasts the server's success message if there is one. On error it shows the error
 * message in a snackbar over the window's decor view. Mode 0 also logs a room analytics event when
 * the poll belongs to a room, then clears the options, sets the selected option to 0 and resets
 * the form. Other modes leave the form unchanged. Any throwable from either branch is rethrown
 * unchanged.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;

import org.json.JSONObject;

import com.torritra.analytics.AnalyticsTracker;
import app.util.SnackbarHelper;

public final class ResponseHandler implements Observer {
    public final int mode;
    public final PollCreateFragment fragment;

    public ResponseHandler(PollCreateFragment pollCreateFragment, int mode) {
        this.mode = mode;
        this.fragment = pollCreateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            // Only 0 is a distinct case, and every other mode value takes the default branch.
            switch (this.mode) {
                case 0:
                    {
                        PollCreateFragment pollCreateFragment = this.fragment;
                        CommonResponse commonResponse = (CommonResponse) obj;
                        PollCreateFragment.Companion companion = PollCreateFragment.INSTANCE;
                        Intrinsics.checkNotNullParameter(pollCreateFragment, "this$0");
                        // A null response throws here, because getError is called on it directly.
                        if (commonResponse.getError() == null) {
                            Success success = commonResponse.getSuccess();
                            // A missing Success or a null message skips the toast. An empty
                            // message also skips it, because of the length checks below.
                            if ((success == null ? null : success.getMessage()) != null) {
                                Success success1 = commonResponse.getSuccess();
                                String message;
                                if (success1 == null) {
                                    message = null;
                                } else {
                                    message = success1.getMessage();
                                }
                                Intrinsics.checkNotNull(message);
                                if (message.length() > 0) {
                                    FragmentActivity requireActivity = pollCreateFragment.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                    Success success2 = commonResponse.getSuccess();
                                    String toastMessage = success2 == null ? null : success2.getMessage();
                                    Intrinsics.checkNotNull(toastMessage);
                                    if (toastMessage.length() > 0) {
                                        // 0 is Toast.LENGTH_SHORT.
                                        Toast.makeText(requireActivity, toastMessage, 0).show();
                                    }
                                }
                            }
                            // The analytics event is sent only when roomType equals "ROOMS"
                            // exactly. A null roomType compares unequal without throwing.
                            if (Intrinsics.areEqual(pollCreateFragment.roomType, "ROOMS")) {
                                Bundle bundle = new Bundle();
                                // The room id and name go into the JSON properties, and the Bundle
                                // stays empty. A null id or name leaves that key out, because
                                // JSONObject.put with a null value removes the key.
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("action", "create poll");
                                jSONObject.put("room id", pollCreateFragment.roomId);
                                jSONObject.put("room name", pollCreateFragment.roomName);
                                AnalyticsTracker analyticsTracker = new AnalyticsTracker(10);
                                FragmentActivity trackerActivity = pollCreateFragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(trackerActivity, "requireActivity()");
                                analyticsTracker.trackEvent(trackerActivity, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "room action",
                                        PollCreateFragment.class.getSimpleName(), bundle, jSONObject);
                            }
                            // The reset runs after the toast and analytics whether or not a
                            // success message was present, and it happens only in mode 0.
                            pollCreateFragment.options.clear();
                            pollCreateFragment.selectedOption = 0;
                            pollCreateFragment.resetForm();
                        } else {
                            // An error whose message is null throws at the check below instead of
                            // showing a snackbar.
                            String message2 = commonResponse.getError().getMessage();
                            Intrinsics.checkNotNull(message2);
                            SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                            FragmentActivity requireActivity2 = pollCreateFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                            // The snackbar spans the window's decor view and gets 3000 as its
                            // duration argument.
                            SnackbarHelper.showSnackbar(requireActivity2, message2,
                                    (ViewGroup) pollCreateFragment.requireActivity().getWindow().getDecorView(), 3000);
                        }
                        return;
                    }
                default:
                    {
                        PollCreateFragment pollCreateFragment = this.fragment;
                        CommonResponse commonResponse = (CommonResponse) obj;
                        PollCreateFragment.Companion companion = PollCreateFragment.INSTANCE;
                        Intrinsics.checkNotNullParameter(pollCreateFragment, "this$0");
                        // Same success toast as mode 0, but with no analytics and no form reset,
                        // so the entered options stay in place.
                        if (commonResponse.getError() == null) {
                            Success success = commonResponse.getSuccess();
                            if ((success == null ? null : success.getMessage()) != null) {
                                Success success1 = commonResponse.getSuccess();
                                String message3;
                                if (success1 == null) {
                                    message3 = null;
                                } else {
                                    message3 = success1.getMessage();
                                }
                                Intrinsics.checkNotNull(message3);
                                if (message3.length() > 0) {
                                    FragmentActivity requireActivity3 = pollCreateFragment.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                                    Success success2 = commonResponse.getSuccess();
                                    String toastMessage = success2 == null ? null : success2.getMessage();
                                    Intrinsics.checkNotNull(toastMessage);
                                    if (toastMessage.length() > 0) {
                                        Toast.makeText(requireActivity3, toastMessage, 0).show();
                                    }
                                }
                            }
                        } else {
                            // An error with a null message throws at the next check. Otherwise the
                            // message is shown in the same snackbar as in mode 0.
                            String message4 = commonResponse.getError().getMessage();
                            Intrinsics.checkNotNull(message4);
                            SnackbarHelper snackbarHelper2 = SnackbarHelper.INSTANCE;
                            FragmentActivity requireActivity4 = pollCreateFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                            SnackbarHelper.showSnackbar(requireActivity4, message4,
                                    (ViewGroup) pollCreateFragment.requireActivity().getWindow().getDecorView(), 3000);
                        }
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // JSONObject.put declares a checked exception; it is rethrown unchecked
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable without wrapping it. The cast to T is unchecked and erased, so the
     * original object is thrown as is. Because T is inferred as an unchecked type at the call
     * site, the compiler requires no throws clause. The method never returns, and the throw in
     * front of the call only tells the compiler that onChanged ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
