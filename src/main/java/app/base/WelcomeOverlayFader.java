/*
 * Runnable with two behaviours on the welcome video screen, chosen by mode: mode 0 fades out the
 * overlay using the activity's overlayHideAnimation, and any other mode replaces the loading views
 * with the content view. Both read the activity's binding field anew before each view change and
 * throw UninitializedPropertyAccessException if it is unset, so the runnable must run after the
 * binding exists. Mode 1 and the default branch perform identical steps.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.ui.activity.WelcomeVideoActivity;

import databinding.WelcomeVideoBinding;

public final class WelcomeOverlayFader implements Runnable {
    /**
     * Read only in run to pick the branch.
     */
    public final int mode;
    public final WelcomeVideoActivity activity;

    public WelcomeOverlayFader(WelcomeVideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Hides the overlay with its animation if it is still visible.
                WelcomeVideoActivity activity = this.activity;
                int state = WelcomeVideoActivity.screenState;
                // A null activity makes this throw before any view is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WelcomeVideoBinding binding = activity.binding;
                if (binding != null) {
                    // 0 is View.VISIBLE; an overlay that is already GONE or INVISIBLE is left
                    // alone, so running this twice animates only once.
                    if (binding.overlayView.getVisibility() == 0) {
                        WelcomeVideoBinding binding2 = activity.binding;
                        if (binding2 != null) {
                            // Setting GONE first means the overlay's final visibility does not
                            // depend on the animation finishing.
                            binding2.overlayView.setVisibility(8);
                            WelcomeVideoBinding binding3 = activity.binding;
                            if (binding3 != null) {
                                binding3.overlayView.startAnimation(activity.overlayHideAnimation);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Overlay not visible: return without reading the binding again or throwing.
                    return;
                }
                // A binding that is null on the first read throws here, even if the overlay would
                // have been skipped.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                WelcomeVideoActivity activity2 = this.activity;
                int state2 = WelcomeVideoActivity.screenState;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                WelcomeVideoBinding binding4 = activity2.binding;
                if (binding4 != null) {
                    // 8 is View.GONE for the loading view and text; the content becomes
                    // View.VISIBLE (0) only after both are hidden.
                    binding4.loadingView.setVisibility(8);
                    WelcomeVideoBinding binding5 = activity2.binding;
                    if (binding5 != null) {
                        binding5.loadingText.setVisibility(8);
                        WelcomeVideoBinding binding6 = activity2.binding;
                        if (binding6 != null) {
                            binding6.contentView.setVisibility(0);
                            return;
                        } else {
                            // A binding cleared between steps leaves the loading views hidden
                            // while the content is still not shown.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Same steps as case 1, so mode values of 2 and up behave like 1.
            default:
                WelcomeVideoActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                WelcomeVideoBinding binding7 = activity3.binding;
                if (binding7 != null) {
                    binding7.loadingView.setVisibility(8);
                    WelcomeVideoBinding binding8 = activity3.binding;
                    if (binding8 != null) {
                        binding8.loadingText.setVisibility(8);
                        WelcomeVideoBinding binding9 = activity3.binding;
                        if (binding9 != null) {
                            binding9.contentView.setVisibility(0);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
