package adapters

import app.schedule.AttendeeActionCallback

/** The attendee sheet opened from a comment's author: its results are not needed. */
class CommentsAttendeeListener : AttendeeActionCallback.AttendeeDetailCallback
