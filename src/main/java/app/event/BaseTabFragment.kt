package app.event

/**
 * Base of the screens that host a pager of pages (PeopleTabsFragment): a BaseFragment, so the
 * host's view models come from the program's factory like its pages'.
 */
abstract class BaseTabFragment : BaseFragment()
