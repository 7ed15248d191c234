/*
 * Runnable that switches the welcome video screen from its loading state to its content by
 * changing view visibility through the activity's binding. It reads the binding field again before
 * each view change, so run must execute only after that binding has been set; otherwise it throws
 * UninitializedPropertyAccessException. Mode 0 and every other mode run the same steps.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.ui.activity.WelcomeVideoActivity;

import databinding.WelcomeVideoBinding;

public final class WelcomeLayoutUpdater implements Runnable {
    /**
     * Selects a branch in run; both branches give the same result, so its value does not change
     * behaviour.
     */
    public final int mode;
    public final WelcomeVideoActivity activity;

    public WelcomeLayoutUpdater(WelcomeVideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Every mode hides the loading views and shows the content view.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                WelcomeVideoActivity activity = this.activity;
                int state = WelcomeVideoActivity.screenState;
                // Throws if the runnable was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WelcomeVideoBinding binding = activity.binding;
                if (binding != null) {
                    // Visibility 8 is View.GONE, so the loading views also stop taking layout
                    // space; the 0 used below is View.VISIBLE.
                    binding.loadingView.setVisibility(8);
                    WelcomeVideoBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        binding2.loadingText.setVisibility(8);
                        WelcomeVideoBinding binding3 = activity.binding;
                        if (binding3 != null) {
                            binding3.contentView.setVisibility(0);
                            return;
                        } else {
                            // Binding became null after both loading views were already hidden, so
                            // the screen is left half switched, with nothing visible.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached when binding is still null on the first read; no view has been changed
                // yet.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                WelcomeVideoActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                WelcomeVideoBinding binding4 = activity2.binding;
                if (binding4 != null) {
                    binding4.loadingView.setVisibility(8);
                    WelcomeVideoBinding binding5 = activity2.binding;
                    if (binding5 != null) {
                        binding5.loadingText.setVisibility(8);
                        WelcomeVideoBinding binding6 = activity2.binding;
                        if (binding6 != null) {
                            binding6.contentView.setVisibility(0);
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
