/*
 * Callback through which an implementer receives a HappeningNowFragment.
 */
package app.event;

public interface OnCallbackListener {
    void onResult(HappeningNowFragment happeningNowFragment);
}
