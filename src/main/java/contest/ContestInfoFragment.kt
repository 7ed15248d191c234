package contest

/**
 * A contest's information page in the contest screen, written once as
 * app.contest.ui.PostContestListFragment; while it is the current fragment the toolbar shows its
 * title with the back and info icons (z_2 kind 25), and the info icon opens the info sheet (d_2 kind 6).
 */
typealias ContestInfoFragment = app.contest.ui.PostContestListFragment
