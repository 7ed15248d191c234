package app.schedule2

/** The schedule's meetings tab: the user's meetings (MeetingFragment), under the name the tabs use. */
typealias MyMeetingsFragment = MeetingFragment
