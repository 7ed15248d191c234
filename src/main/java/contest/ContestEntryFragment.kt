package contest

/** The form to post a contest entry or response, written once as app.contest.ui.PostContestFragment. */
typealias ContestEntryFragment = app.contest.ui.PostContestFragment
