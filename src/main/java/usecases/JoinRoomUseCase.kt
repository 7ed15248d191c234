package usecases

import repository.RoomRepository

/**
 * Joining a room: the joined room is kept through the room repository.
 */
class JoinRoomUseCase(val repository: RoomRepository)
