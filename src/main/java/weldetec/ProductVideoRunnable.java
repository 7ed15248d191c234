/*
 * Switches ProductVideoActivity to its loaded-content state: it hides the progress and error views
 * and shows the content view. The action number picks one of three branches, 0, 1 or any other
 * value, and all three perform the same steps on the activity's binding. Each read of the binding
 * is checked, and a binding not yet assigned throws Kotlin's UninitializedPropertyAccessException.
 * The runnable must therefore run only after the activity has set its binding, and on the thread
 * that may touch those views.
 */
package weldetec;

import kotlin.jvm.internal.Intrinsics;
import bindings.ProductVideoBinding;

import com.torritra.ui.activity.weldetec.ProductVideoActivity;

public final class ProductVideoRunnable implements Runnable {
    /**
     * Branch selector: 0, 1 or anything else. Every value leads to the same visibility changes.
     */
    public final int action;
    public final ProductVideoActivity activity;

    public ProductVideoRunnable(ProductVideoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        // Starts null. Each branch either assigns it or throws, so it is set by the time the
        // content view is shown.
        ProductVideoBinding binding = null;
        if (i == 0) {
            ProductVideoActivity productVideoActivity = this.activity;
            int i2 = ProductVideoActivity.ID;
            Intrinsics.checkNotNullParameter(productVideoActivity, "this$0");
            // The binding is read again from the activity before each use rather than kept in a
            // local, so every read gets its own initialization check.
            ProductVideoBinding productVideoBinding = productVideoActivity.binding;
            if (productVideoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // throwUninitializedPropertyAccessException always throws; throw null only marks
                // this path as ending for the compiler.
                throw null;
            }
            // 8 is View.GONE, so the progress view is removed from layout rather than just made
            // invisible.
            productVideoBinding.progressView.setVisibility(8);
            ProductVideoBinding productVideoBinding2 = productVideoActivity.binding;
            if (productVideoBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            productVideoBinding2.errorView.setVisibility(8);
            ProductVideoBinding productVideoBinding3 = productVideoActivity.binding;
            if (productVideoBinding3 != null) {
                binding = productVideoBinding3;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (i != 1) {
            ProductVideoActivity productVideoActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(productVideoActivity2, "this$0");
            ProductVideoBinding productVideoBinding4 = productVideoActivity2.binding;
            if (productVideoBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            productVideoBinding4.progressView.setVisibility(8);
            ProductVideoBinding productVideoBinding5 = productVideoActivity2.binding;
            if (productVideoBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            productVideoBinding5.errorView.setVisibility(8);
            ProductVideoBinding productVideoBinding6 = productVideoActivity2.binding;
            if (productVideoBinding6 != null) {
                binding = productVideoBinding6;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ProductVideoActivity productVideoActivity3 = this.activity;
            Intrinsics.checkNotNullParameter(productVideoActivity3, "this$0");
            ProductVideoBinding productVideoBinding7 = productVideoActivity3.binding;
            if (productVideoBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            productVideoBinding7.progressView.setVisibility(8);
            ProductVideoBinding productVideoBinding8 = productVideoActivity3.binding;
            if (productVideoBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            productVideoBinding8.errorView.setVisibility(8);
            ProductVideoBinding productVideoBinding9 = productVideoActivity3.binding;
            if (productVideoBinding9 != null) {
                binding = productVideoBinding9;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // 0 is View.VISIBLE. This is the one step outside the branches, and it uses the binding
        // kept by whichever branch ran.
        binding.contentView.setVisibility(0);
    }
}
