package syvidex

/**
 * Where a paged contest list stands. The contest list only holds one and drops it (null) to start
 * again from the first page; it reads nothing from it yet.
 */
class PagingState
