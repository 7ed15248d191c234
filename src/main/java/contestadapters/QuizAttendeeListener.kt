package contestadapters

import app.schedule.AttendeeActionCallback

/** The attendee sheet opened from a quiz entry's author: its results are not needed. */
class QuizAttendeeListener : AttendeeActionCallback.AttendeeDetailCallback
