/*
 * Reactive Consumer that shows a generic "something went wrong" snackbar over the decor view of a
 * poll creation fragment's activity. The Boolean it receives is never read, so true and false show
 * the same message. The two modes differ only in whether the text is looked up through the
 * fragment or through its activity, and both give the same string resource.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.torritra.hrtech.R;

import io.reactivex.functions.Consumer;
import app.util.SnackbarHelper;

public final class ErrorToastConsumer implements Consumer {
    public final int mode;
    public final PollCreateFragment fragment;

    @Override
    public final void accept(Object obj) {
        // Only 0 is a distinct case, and any other mode value takes the default branch.
        switch (mode) {
            case 0:
                {
                    Boolean bool = (Boolean) obj;
                    PollCreateFragment.Companion companion = PollCreateFragment.INSTANCE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // requireActivity throws IllegalStateException if the fragment is detached, so
                    // an emission that arrives after detaching throws instead of showing the
                    // message.
                    FragmentActivity it1 = fragment.requireActivity();
                    SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(it1, "it1");
                    String message = fragment.getString(R.string.SOMETHING_WENT_WRONG);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.SOMETHING_WENT_WRONG)");
                    // The snackbar is anchored to the decor view, which spans the whole window,
                    // and gets 3000 as its duration argument.
                    SnackbarHelper.showSnackbar(it1, message,
                            (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
                    return;
                }
            default:
                {
                    Boolean bool = (Boolean) obj;
                    PollCreateFragment.Companion companion2 = PollCreateFragment.INSTANCE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentActivity it12 = fragment.requireActivity();
                    SnackbarHelper snackbarHelper2 = SnackbarHelper.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(it12, "it1");
                    String message2 = fragment.requireActivity().getString(R.string.SOMETHING_WENT_WRONG);
                    Intrinsics.checkNotNullExpressionValue(message2, "requireActivity().getString(R.string.SOMETHING_WENT_WRONG)");
                    SnackbarHelper.showSnackbar(it12, message2,
                            (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
                    return;
                }
        }
    }

    public ErrorToastConsumer(PollCreateFragment pollCreateFragment, int mode) {
        this.mode = mode;
        this.fragment = pollCreateFragment;
    }
}
