package usecases

/**
 * Whether the user may join a room; its view model holds only its LiveData so far.
 */
class JoinRoomValidationUseCase
