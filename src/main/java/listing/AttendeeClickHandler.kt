/*
 * A click listener that ignores every tap, whatever the attendee, the position or the openChat
 * flag.
 */
package listing

import app.timezone.AttendeeListFragment
import com.torritra.models.chat.Attendees

/**
 * The attendee rows of a booth's search results: they list who matched and take no action on a
 * tap (the search screen offers no profile or chat from its results).
 */
class AttendeeClickHandler : AttendeeListFragment.AttendeeClickListener {
    override fun onAttendeeClick(attendee: Attendees, position: Int, openChat: Boolean) {}
}
