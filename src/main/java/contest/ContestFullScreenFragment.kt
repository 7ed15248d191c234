package contest

import app.event.BaseFragment

/**
 * A contest entry shown full screen in the contest screen; while it is the current fragment the
 * contest screen hides its toolbar and turns to landscape (z_2 kind 25).
 */
class ContestFullScreenFragment : BaseFragment()
