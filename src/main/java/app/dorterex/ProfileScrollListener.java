/*
 * Serves an ExhibitorProfileFragment in two ways: as an RxJava consumer that shows the generic
 * error snackbar, and as a NestedScrollView listener that ties the header view's alpha to the
 * vertical scroll offset.
 */
package app.dorterex;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.torritra.hrtech.R;

import binding.FragmentVirtualBoothViewProfileBinding;
import app.util.SnackbarHelper;

public final class ProfileScrollListener implements NestedScrollView.OnScrollChangeListener, io.reactivex.functions.Consumer {
    public final ExhibitorProfileFragment fragment;

    /**
     * The int argument is not stored; both callbacks behave the same for every value.
     */
    public ProfileScrollListener(ExhibitorProfileFragment exhibitorProfileFragment, int i) {
        this.fragment = exhibitorProfileFragment;
    }

    @Override  // gh.c_2
    public final void accept(Object obj) {
        ExhibitorProfileFragment this_apply = (ExhibitorProfileFragment) this.fragment;
        // The cast throws ClassCastException unless the value is a Boolean or null; the value is
        // not used.
        Boolean throwable = (Boolean) obj;
        ExhibitorProfileFragment.Companion companionVar = ExhibitorProfileFragment.Companion;

        Intrinsics.checkNotNullParameter(this_apply, "this$0");

        SnackbarHelper.show(
                SnackbarHelper.instance,
                this_apply.requireActivity(),
                this_apply.getString(R.string.SOMETHING_WENT_WRONG),
                (ViewGroup) this_apply.requireActivity().getWindow().getDecorView(),
                3000, false, false, 48);
    }

    @Override  // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ExhibitorProfileFragment this_apply = (ExhibitorProfileFragment) this.fragment;
        ExhibitorProfileFragment.Companion companionVar = ExhibitorProfileFragment.Companion;
        // Only scrollY counts toward the alpha. With sheetState plus tabCount equal to 200,
        // scrollY 50 gives 0.25 and scrollY 300 gives 1. If that sum is zero, any positive scrollY
        // divides to infinity, which the cap turns into 1.
        Intrinsics.checkNotNullParameter(this_apply, "this$0");
        // Header fades in as the content scrolls, capped at fully opaque.
        float alpha = Math.min(1f, ((float) scrollY) / (this_apply.sheetState + this_apply.tabCount));

        // The alpha is computed before this check, so a null binding throws without changing the
        // header.
        FragmentVirtualBoothViewProfileBinding binding = this_apply.fragmentDorteRexViewProfileBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
            throw null;
        }
        binding.headerView.setAlpha(alpha);
    }
}
