package usecases

/**
 * The agenda's filter options; its view model only holds their LiveData so far.
 */
class SessionFilterUseCase
