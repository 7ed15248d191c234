/*
 * Callback interface that hands a SessionDetailFragment to its single onUpdate method.
 */
package app.ui;

public interface ChangeHandler {
    public void onUpdate(SessionDetailFragment sessionDetailFragment);
}
