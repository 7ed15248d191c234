package bottomsheets

/** The attendee profile sheet, written once as app.schedule.AttendeeActionCallback. */
typealias AttendeeDetailBottomSheet = app.schedule.AttendeeActionCallback
