package app.contest.ui

import app.event.BaseFragment

/** Base of the contest list pages (one per contest status under ENGAGE). */
abstract class BaseListFragment : BaseFragment()
