/*
 * Routes each Float frame of a ValueAnimator by the code in a. 0 passes it to a v_2 instance's
 * b(float) method; 1 writes it as alpha to that instance's b, c and e views, skipping null ones; 2
 * stores it in a DefaultTimeBar's M field and invalidates with its h field.
 */
package com.google.android.exoplayer2.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class r_2 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which target receives the animated value.
    public final int a;
    public final Object b;

    /**
     * Only 0 and 1 are valid here; any other id falls to the default branch, whose cast to
     * DefaultTimeBar would throw.
     */
    public r_2(v_2 controlVisibilityAnimator, int id) {
        this.a = id;
        this.b = controlVisibilityAnimator;
    }

    public r_2(DefaultTimeBar defaultTimeBar) {
        this.a = 2;
        this.b = defaultTimeBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.a) {
            case 0:
                v_2 controlVisibilityAnimator = (v_2) this.b;
                Objects.requireNonNull(controlVisibilityAnimator);
                controlVisibilityAnimator.b(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 1:
                v_2 controlVisibilityAnimator2 = (v_2) this.b;
                Objects.requireNonNull(controlVisibilityAnimator2);
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = controlVisibilityAnimator2.b;
                if (view != null) {
                    view.setAlpha(floatValue);
                }
                ViewGroup viewGroup = controlVisibilityAnimator2.c;
                if (viewGroup != null) {
                    viewGroup.setAlpha(floatValue);
                }
                ViewGroup viewGroup2 = controlVisibilityAnimator2.e;
                if (viewGroup2 != null) {
                    viewGroup2.setAlpha(floatValue);
                }
                return;
            default:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.b;
                int id = DefaultTimeBar.W;
                Objects.requireNonNull(defaultTimeBar);
                // The value is kept boxed as a Float; invalidate with h then requests a redraw, so
                // the next draw can use it.
                defaultTimeBar.M = (Float) valueAnimator.getAnimatedValue();
                defaultTimeBar.invalidate(defaultTimeBar.h);
                return;
        }
    }
}
