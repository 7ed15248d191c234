/*
 * Passes each touch to TouchHelper.handleTouch with true and, when the returned action is
 * ACTION_UP, lets the view's parent intercept touches again; the event is never consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.util.TouchHelper;

public final class ParentTouchInterceptor implements View.OnTouchListener {

    public static final ParentTouchInterceptor INSTANCE = new ParentTouchInterceptor();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final int logTag = ExhibitorDetailFragment.ID;
        if ((TouchHelper.handleTouch(v, true, event) & 0xff) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
