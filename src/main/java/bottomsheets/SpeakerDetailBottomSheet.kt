package bottomsheets

/** The speaker profile sheet, written once as app.schedule.SpeakerProfileSheet. */
typealias SpeakerDetailBottomSheet = app.schedule.SpeakerProfileSheet
