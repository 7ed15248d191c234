/*
 * Hides the fragment's loading view and loading overlay and makes its content layout visible when
 * run; mode 0 and every other mode take exactly the same steps, so the mode passed in does not
 * change the outcome. Each step re-reads the fragment's binding field and throws an
 * uninitialized-property exception if it is null, so the runnable must only run while the binding
 * is set.
 */
package app.dorterex;

import kotlin.jvm.internal.Intrinsics;

import binding.FragmentVirtualBoothViewProfileBinding;

/**
 * Apart from its two final fields it keeps no state, so running the same instance again simply
 * repeats the visibility changes.
 */
public final class ShowVideoPlaceholderRunnable implements Runnable {
    /**
     * Branch selector read by run; 0 and any other value, including negatives, lead to identical
     * steps.
     */
    public final int mode;
    /**
     * Fragment whose binding is looked up at run time, so the binding current when run executes is
     * the one changed.
     */
    public final ExhibitorProfileFragment fragment;

    /**
     * Neither argument is checked here; a null fragment is reported only when run calls
     * checkNotNullParameter.
     */
    public ShowVideoPlaceholderRunnable(ExhibitorProfileFragment exhibitorProfileFragment, int i) {
        this.mode = i;
        this.fragment = exhibitorProfileFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ExhibitorProfileFragment this$0 = this.fragment;
                ExhibitorProfileFragment.Companion companion = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding = this$0.fragmentDorteRexViewProfileBinding;
                if (fragmentDorteRexViewProfileBinding != null) {
                    // 8 is View.GONE: the loading view and then the overlay are removed from
                    // layout before the content is revealed.
                    fragmentDorteRexViewProfileBinding.loadingView.setVisibility(8);
                    FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding2 = this$0.fragmentDorteRexViewProfileBinding;
                    if (fragmentDorteRexViewProfileBinding2 != null) {
                        fragmentDorteRexViewProfileBinding2.loadingOverlay.setVisibility(8);
                        FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding3 = this$0.fragmentDorteRexViewProfileBinding;
                        if (fragmentDorteRexViewProfileBinding3 != null) {
                            // 0 is View.VISIBLE; setting it again when the content layout is
                            // already visible changes nothing, so repeated runs end in the same
                            // state.
                            fragmentDorteRexViewProfileBinding3.contentLayout.setVisibility(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                return;
            // Any mode other than 0 repeats the mode-0 steps exactly.
            default:
                ExhibitorProfileFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding4 = this$02.fragmentDorteRexViewProfileBinding;
                if (fragmentDorteRexViewProfileBinding4 != null) {
                    fragmentDorteRexViewProfileBinding4.loadingView.setVisibility(8);
                    FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding5 = this$02.fragmentDorteRexViewProfileBinding;
                    if (fragmentDorteRexViewProfileBinding5 != null) {
                        fragmentDorteRexViewProfileBinding5.loadingOverlay.setVisibility(8);
                        FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding6 = this$02.fragmentDorteRexViewProfileBinding;
                        if (fragmentDorteRexViewProfileBinding6 != null) {
                            fragmentDorteRexViewProfileBinding6.contentLayout.setVisibility(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                return;
        }
    }
}
