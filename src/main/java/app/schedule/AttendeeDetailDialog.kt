package app.schedule

/** The attendee profile sheet (lead scanning opens it), written once as AttendeeActionCallback. */
typealias AttendeeDetailDialog = AttendeeActionCallback
