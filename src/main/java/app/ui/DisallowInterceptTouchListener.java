/*
 * Stops a view's parent from intercepting touch events while a gesture runs on the view, and lets
 * the parent intercept again once the gesture ends. Two shared instances differ only in mode, and
 * neither ever consumes the event.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.settings.ProfileFieldsFragment;

public final class DisallowInterceptTouchListener implements View.OnTouchListener {

    public static final DisallowInterceptTouchListener DISALLOW_TOUCH_A = new DisallowInterceptTouchListener(0);
    public static final DisallowInterceptTouchListener DISALLOW_TOUCH_B = new DisallowInterceptTouchListener(1);

    public final int mode;

    public DisallowInterceptTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final int logTag;
        switch (mode) {
            default:
                logTag = ProfileFieldsFragment.ID;
                break;
            case 0:
                logTag = WeldeTecFragment.ID;
                break;
        }
        // The block is requested on every event, not just the first, so it is renewed for the
        // whole gesture.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        final int eventAction = event.getAction();
        // The low byte holds the action code and higher bits can hold a pointer index, which the
        // mask drops.
        if ((eventAction & 0xff) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
