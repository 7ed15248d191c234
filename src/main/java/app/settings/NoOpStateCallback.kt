/*
 * Attendee detail callback that does nothing when a position's checked state changes.
 */
package app.settings

import app.schedule.AttendeeActionCallback

class NoOpStateCallback : AttendeeActionCallback.AttendeeDetailCallback {
    override fun onStateChanged(position: Int, checked: Boolean) {
    }
}
