/*
 * Callback through which an implementer receives a ResultsFragment item action.
 */
package app.event;

public interface OnItemActionListener {
    void onItemAction(ResultsFragment resultsFragment);
}
