package bottomsheets

/** The session detail sheet, written once as app.schedule.SessionDetailSheet. */
typealias SessionDetailBottomSheet = app.schedule.SessionDetailSheet
