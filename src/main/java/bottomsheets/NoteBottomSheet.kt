package bottomsheets

/** The note dialog (a note on an attendee or a speaker), written once as app.schedule.NoteDialogFragment. */
typealias NoteBottomSheet = app.schedule.NoteDialogFragment
