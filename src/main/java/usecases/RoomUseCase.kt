/*
 * Keeps two separate hierarchies because fetching a room and joining one produce different
 * answers: Result for RoomResponse, State for JoinRoomResponse.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.roomresponse.RoomResponse
import repository.RoomRepository

/**
 * The user's room and joining it, through the room repository.
 */
class RoomUseCase(val repository: RoomRepository) {

    /** Where the room call stands: fetched (Success), read from the device (Data), or failed. */
    sealed class Result {
        object Loading : Result()
        class Success(@JvmField val response: CommonResponse<RoomResponse>) : Result()
        /**
         * Data holds a non-null room read from the device, without the response wrapper that
         * Success carries.
         */
        class Data(@JvmField val data: RoomResponse) : Result()
        class Failure(@JvmField val throwable: Throwable) : Result()
    }

    /** Where joining a room stands: sent, answered with the room's live users, or failed. */
    sealed class State {
        object Loading : State()
        /**
         * Loaded wraps the join answer. There is no device copy of a join, so there is no
         * Data-like state.
         */
        class Loaded(@JvmField val response: CommonResponse<JoinRoomResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
