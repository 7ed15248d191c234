/*
 * Callback through which an implementer receives a selected ChatFragment target.
 */
package app.event;

public interface OnItemSelectedListener {
    void onItemSelected(ChatFragment target);
}
