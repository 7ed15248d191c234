package contest

/** The contest list, written once as app.contest.ui.ContestListFragment. */
typealias ContestListFragment = app.contest.ui.ContestListFragment
