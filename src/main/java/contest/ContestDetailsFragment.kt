package contest

/** A contest's details and entries, written once as app.contest.ui.ContestDetailFragment. */
typealias ContestDetailsFragment = app.contest.ui.ContestDetailFragment
