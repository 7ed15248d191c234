/*
 * RxJava consumer that answers a failed request in an ExhibitorProfileFragment by showing the
 * generic SOMETHING_WENT_WRONG snackbar over the activity's decor view. The constructor's type
 * chooses one of three variants. Types 0 and 1 differ only in the activity handed to the snackbar:
 * getActivityToPass for 0, requireActivity for 1. Any other type first re-enables the bookmark
 * container, unless isLoading is set, and then shows the same snackbar.
 */
package app.dorterex;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torritra.hrtech.R;

import binding.FragmentVirtualBoothViewProfileBinding;
import app.util.SnackbarHelper;

public final class ProfileErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * 0 and 1 pick the plain snackbar variants; every other value also re-enables the bookmark
     * container.
     */
    public final int type;
    public final ExhibitorProfileFragment fragment;

    public ProfileErrorConsumer(ExhibitorProfileFragment exhibitorProfileFragment, int i) {
        this.type = i;
        this.fragment = exhibitorProfileFragment;
    }

    @Override  // gh.c_2
    public final void accept(Object obj) {

        switch (this.type) {
            case 0:
                ExhibitorProfileFragment this_apply2 = (ExhibitorProfileFragment) this.fragment;
                // The cast throws ClassCastException for anything but a Boolean or null; the value
                // itself is never read.
                Boolean throwable2 = (Boolean) obj;
                ExhibitorProfileFragment.Companion companionVar2 = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this_apply2, "this$0");

                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so an error delivered after detach throws here instead of showing a snackbar.
                SnackbarHelper.show(
                        SnackbarHelper.instance,
                        this_apply2.getActivityToPass(),
                        this_apply2.getString(R.string.SOMETHING_WENT_WRONG),
                        (ViewGroup) this_apply2.requireActivity().getWindow().getDecorView(),
                        3000, false, false, 48);
                return;

            case 1:
                Fragment this_apply3 = (ExhibitorProfileFragment) this.fragment;
                Boolean throwable3 = (Boolean) obj;
                ExhibitorProfileFragment.Companion companionVar3 = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this_apply3, "this$0");

                SnackbarHelper.show(
                        SnackbarHelper.instance,
                        this_apply3.requireActivity(),
                        this_apply3.getString(R.string.SOMETHING_WENT_WRONG),
                        (ViewGroup) this_apply3.requireActivity().getWindow().getDecorView(),
                        3000, false, false, 48);
                return;

            default:
                ExhibitorProfileFragment this_apply = (ExhibitorProfileFragment) this.fragment;
                Boolean throwable = (Boolean) obj;
                ExhibitorProfileFragment.Companion companionVar = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this_apply, "this$0");
                // The container is enabled before the snackbar is shown; a null binding throws
                // here, and then no snackbar appears.
                if (!this_apply.isLoading) {
                    FragmentVirtualBoothViewProfileBinding binding = this_apply.fragmentDorteRexViewProfileBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    binding.bookmarkContainer.setEnabled(true);
                }

                SnackbarHelper.show(
                        SnackbarHelper.instance,
                        this_apply.requireActivity(),
                        this_apply.getString(R.string.SOMETHING_WENT_WRONG),
                        (ViewGroup) this_apply.requireActivity().getWindow().getDecorView(),
                        3000, false, false, 48);
                return;

        }
    }
}
