/*
 * Behaves like ParentTouchInterceptor: each touch goes through TouchHelper.handleTouch, and the
 * listener never consumes it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.util.TouchHelper;

public final class ParentTouchInterceptorAlt implements View.OnTouchListener {

    public static final ParentTouchInterceptorAlt INSTANCE = new ParentTouchInterceptorAlt();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final int logTag = ExhibitorDetailFragment.ID;
        // Only the low byte of the returned value is compared, so pointer-index bits are dropped
        // before matching ACTION_UP.
        if ((TouchHelper.handleTouch(v, true, event) & 0xff) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
