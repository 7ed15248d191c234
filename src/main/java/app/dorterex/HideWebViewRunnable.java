/*
 * Runs one of two view changes on an ExhibitorProfileFragment, picked by the int given at
 * construction. Mode 0 hides the fragment's overlay view and starts its slide-down animation, but
 * only if the overlay is currently visible. Mode 1 and every other value hide the loading view and
 * loading overlay and reveal the content layout. The runnable reads the fragment's binding field
 * again before each view access and throws an uninitialized-property exception whenever it is
 * null, so it must only run while the fragment's binding is set.
 */
package app.dorterex;

import kotlin.jvm.internal.Intrinsics;

import binding.FragmentVirtualBoothViewProfileBinding;

/**
 * Carries no state of its own besides the two final fields, so one instance may be run many times
 * and repeats the same action each time.
 */
public final class HideWebViewRunnable implements Runnable {
    /**
     * Branch selector for run: 0 takes the overlay path, and 1 or any other value, including
     * negatives, takes the loading-to-content path.
     */
    public final int mode;
    /**
     * The fragment's binding and slideDownAnimation are read when run executes, not at
     * construction, so values set on the fragment after this object is built are the ones used.
     */
    public final ExhibitorProfileFragment fragment;

    /**
     * Stores both arguments unchecked; a null fragment is caught only later, by the
     * checkNotNullParameter call inside run.
     */
    public HideWebViewRunnable(ExhibitorProfileFragment exhibitorProfileFragment, int i) {
        this.mode = i;
        this.fragment = exhibitorProfileFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Hides the overlay with the slide-down animation if it is still shown
                ExhibitorProfileFragment this$0 = this.fragment;
                ExhibitorProfileFragment.Companion companion = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding = this$0.fragmentDorteRexViewProfileBinding;
                if (fragmentDorteRexViewProfileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                } else if (fragmentDorteRexViewProfileBinding.overlayView.getVisibility() == 0) {
                    FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding2 = this$0.fragmentDorteRexViewProfileBinding;
                    if (fragmentDorteRexViewProfileBinding2 != null) {
                        // 8 is View.GONE; the overlay is taken out of layout first, and the
                        // slide-down animation is then started on that same view.
                        fragmentDorteRexViewProfileBinding2.overlayView.setVisibility(8);
                        FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding3 = this$0.fragmentDorteRexViewProfileBinding;
                        if (fragmentDorteRexViewProfileBinding3 != null) {
                            // slideDownAnimation is loaded by LoadYoutubePlayerRunnable mode 1,
                            // which also creates this runnable in mode 0 and stores it as the
                            // fragment's hideOverlayRunnable.
                            fragmentDorteRexViewProfileBinding3.overlayView.startAnimation(this$0.slideDownAnimation);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                }
                return;
            case 1:
                // Hides the loading views and shows the content
                ExhibitorProfileFragment this$02 = this.fragment;
                ExhibitorProfileFragment.Companion companion2 = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding4 = this$02.fragmentDorteRexViewProfileBinding;
                if (fragmentDorteRexViewProfileBinding4 != null) {
                    // 8 is View.GONE and the later 0 is View.VISIBLE; both loading views go away
                    // before the content layout is shown.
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
            // Any mode other than 0 or 1 repeats the mode-1 steps exactly.
            default:
                ExhibitorProfileFragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding7 = this$03.fragmentDorteRexViewProfileBinding;
                if (fragmentDorteRexViewProfileBinding7 != null) {
                    fragmentDorteRexViewProfileBinding7.loadingView.setVisibility(8);
                    FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding8 = this$03.fragmentDorteRexViewProfileBinding;
                    if (fragmentDorteRexViewProfileBinding8 != null) {
                        fragmentDorteRexViewProfileBinding8.loadingOverlay.setVisibility(8);
                        FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding9 = this$03.fragmentDorteRexViewProfileBinding;
                        if (fragmentDorteRexViewProfileBinding9 != null) {
                            fragmentDorteRexViewProfileBinding9.contentLayout.setVisibility(0);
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
