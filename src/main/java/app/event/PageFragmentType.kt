package app.event

/**
 * The "what's happening" page: its simple name is the source and tag its screens compare against
 * (a lounge seat taken from there is reported as "whats happening", ClickActionListener code 12;
 * the chat it opens, SurveyRefreshListener).
 */
class PageFragmentType : BaseFragment()
