/*
 * Reacts to layout changes for a GifPickerFragment. When the view's bottom edge moves up, it posts
 * a ListingRunnable built with the fragment and 1 onto the binding's contentView, delayed by 100
 * ms.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import app.gif.GifPickerFragment;
import gif.ListingRunnable;

public final class s_2 implements View.OnLayoutChangeListener {
    // Selects which target handles the layout change.
    public final int h;
    public final Object i;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.h) {
            default:
                GifPickerFragment gifPickerFragment = (GifPickerFragment) this.i;
                int id = GifPickerFragment.ID;
                Intrinsics.checkNotNullParameter(gifPickerFragment, "this$0");
                // Only a shrink counts: bottom 1800 to 1200 posts the runnable, while growth or no
                // change does nothing.
                if (bottom < oldBottom) {
                    gifPickerFragment.getBinding().contentView.postDelayed(new ListingRunnable(gifPickerFragment, 1), 100L);
                    return;
                }
                return;
        }
    }

    public s_2(GifPickerFragment gifPickerFragment) {
        this.h = 1;
        this.i = gifPickerFragment;
    }
}
