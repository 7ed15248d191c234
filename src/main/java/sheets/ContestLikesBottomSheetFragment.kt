package sheets

/** The likers sheet, written once as app.schedule.ContestLikesBottomSheetFragment. */
typealias ContestLikesBottomSheetFragment = app.schedule.ContestLikesBottomSheetFragment
