package contest

import app.event.BaseFragment

/**
 * A contest's information page in the contest screen; while it is the current fragment the
 * toolbar shows its title with the back and info icons (z_2 kind 25).
 */
class ContestInfoFragment : BaseFragment()
