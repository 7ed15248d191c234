/*
 * Acts as an RxJava Consumer that, on every value it receives, shows the generic
 * SOMETHING_WENT_WRONG text in a snackbar over the ShareBottomSheetFragment's activity window. The
 * kind field picks a branch, but kind 0 and every other kind run the same steps, and the received
 * value is ignored after its cast.
 */
package app.event;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torritra.hrtech.R;

import io.reactivex.functions.Consumer;
import app.util.SnackbarHelper;

public final class GenericErrorConsumer implements Consumer {
    public final int kind;
    public final ShareBottomSheetFragment fragment;

    public GenericErrorConsumer(ShareBottomSheetFragment shareBottomSheetFragment, int kind) {
        this.kind = kind;
        this.fragment = shareBottomSheetFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch casts obj to Boolean, so a non-Boolean emission throws ClassCastException,
        // while null passes the cast.
        switch (this.kind) {
            case 0:
                Fragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int requestCode = ShareBottomSheetFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws if the fragment is detached, so values must arrive only
                // while it is attached.
                FragmentActivity requireActivity = fragment.requireActivity();
                SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(requireActivity, "it1");
                String string = fragment.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SOMETHING_WENT_WRONG)");
                // The text is looked up again on each call, and the decor view of the activity
                // window is passed as the ViewGroup argument.
                SnackbarHelper.show(requireActivity, string, (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
                return;
            default:
                Fragment fragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int requestCode2 = ShareBottomSheetFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                FragmentActivity requireActivity2 = fragment2.requireActivity();
                SnackbarHelper snackbarHelper2 = SnackbarHelper.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "it1");
                String string2 = fragment2.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.SOMETHING_WENT_WRONG)");
                SnackbarHelper.show(requireActivity2, string2, (ViewGroup) fragment2.requireActivity().getWindow().getDecorView(), 3000);
                return;
        }
    }
}
