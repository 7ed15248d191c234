package app.schedule

import androidx.fragment.app.Fragment

/**
 * A list of sessions of the schedule, whose failed loads the callback dispatcher (kind 13) shows
 * as the generic error. Nothing in the app opens it yet; its rows and calls come with the screen
 * that does.
 */
class ScheduleListFragment : Fragment()
