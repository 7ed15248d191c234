package contestadapters

import app.schedule.AttendeeActionCallback

/** The attendee sheet opened from a contest response's author: its results are not needed. */
class ResponseAttendeeListener : AttendeeActionCallback.AttendeeDetailCallback
