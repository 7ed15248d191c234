/*
 * Feeds each frame of a ValueAnimator to a v_2 instance in one of two ways, chosen by a. A value
 * of 0 hands the frame to that object's b(float) method; any other value writes it as alpha to its
 * b, c and e views. The animator must produce Float values, or the cast throws.
 */
package com.google.android.exoplayer2.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class q_2 implements ValueAnimator.AnimatorUpdateListener {
    // 0 forwards the animated value, any other value applies it as alpha.
    public final int a;
    public final v_2 b;

    public q_2(v_2 controlVisibilityAnimator, int id) {
        this.a = id;
        this.b = controlVisibilityAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int id = this.a;
        if (id == 0) {
            v_2 controlVisibilityAnimator = this.b;
            Objects.requireNonNull(controlVisibilityAnimator);
            controlVisibilityAnimator.b(((Float) valueAnimator.getAnimatedValue()).floatValue());
        } else {
            v_2 controlVisibilityAnimator2 = this.b;
            Objects.requireNonNull(controlVisibilityAnimator2);
            float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            // Null views are skipped, so only the views that are set take the alpha.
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
        }
    }
}
