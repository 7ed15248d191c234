package fragments

import app.event.BaseFragment

/**
 * The attendee list of the PEOPLE area, whose rows (adapters.AttendeeAdapter) can be bookmarked: ClickActionListener code 9 changes a row's bookmark only when the row's source is this screen.
 */
class AttendeesFragment : BaseFragment()
