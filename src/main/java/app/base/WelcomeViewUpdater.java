/*
 * Runnable that moves the welcome video screen from loading to content by hiding the loading view
 * and loading text and then showing the content view, all through the activity's binding. Cases 0,
 * 1 and default hold the same steps, so the mode passed to the constructor does not change the
 * result. The binding field is read again before each of the three visibility changes and must be
 * set when run executes, or UninitializedPropertyAccessException is thrown.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.ui.activity.WelcomeVideoActivity;

import databinding.WelcomeVideoBinding;

public final class WelcomeViewUpdater implements Runnable {
    /**
     * Selects one of three identical branches in run; any int is accepted.
     */
    public final int mode;
    /**
     * Activity whose binding field is read on each step rather than cached once.
     */
    public final WelcomeVideoActivity activity;

    public WelcomeViewUpdater(WelcomeVideoActivity activity, int mode) {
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
                // Throws if the constructor received a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WelcomeVideoBinding binding = activity.binding;
                if (binding != null) {
                    // 8 is View.GONE: the loading view disappears and frees its layout space.
                    binding.loadingView.setVisibility(8);
                    WelcomeVideoBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        binding2.loadingText.setVisibility(8);
                        WelcomeVideoBinding binding3 = activity.binding;
                        if (binding3 != null) {
                            // 0 is View.VISIBLE; the content is shown only after both loading
                            // views are hidden.
                            binding3.contentView.setVisibility(0);
                            return;
                        } else {
                            // Reaching this means binding was cleared after the loading views were
                            // hidden, so neither the loading views nor the content are visible.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Binding still unset at the first read: throws before any view has changed.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Identical steps to case 0.
            case 1:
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
            // Also identical, so a mode of 2 or -1 gives the same result as 0.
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
