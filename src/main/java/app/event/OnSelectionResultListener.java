/*
 * Callback through which an implementer receives a CallbackTargetTwo selection result.
 */
package app.event;

public interface OnSelectionResultListener {
    void onSelectionResult(CallbackTargetTwo callbackTargetTwo);
}
