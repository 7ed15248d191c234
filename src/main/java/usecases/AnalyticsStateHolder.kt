package usecases

/** The usage analytics requests; their view model only holds the request's LiveData so far. */
class AnalyticsStateHolder
