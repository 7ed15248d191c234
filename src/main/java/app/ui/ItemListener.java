/*
 * Callback interface that hands a SessionFragment to its single onEvent method.
 */
package app.ui;

public interface ItemListener {
    public void onEvent(SessionFragment sessionFragment);
}
