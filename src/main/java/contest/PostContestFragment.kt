package contest

/** The contest entry / response form, written once as app.contest.ui.PostContestFragment. */
typealias PostContestFragment = app.contest.ui.PostContestFragment
