/*
 * Implements the attendee detail callback with a selection handler that does nothing.
 */
package app.schedule

class NoOpSelectionListener : AttendeeActionCallback.AttendeeDetailCallback {
    override fun onSelectionChanged(position: Int, isSelected: Boolean) {
    }
}
