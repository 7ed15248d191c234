/*
 * The service and the people dao sit side by side, so one holder can produce either Loaded or
 * Cached.
 */
package usecases

import api.LeaderBoardService
import com.torritra.database.PeopleDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.leaderboard.LeaderBoardResponse

/**
 * The leaderboard call (api), where its answer is kept (dao), and the states an answer passes
 * through: Loaded from the server, Cached from the kept copy.
 */
class LeaderBoardUseCase(@JvmField val api: LeaderBoardService, @JvmField val dao: PeopleDao) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<LeaderBoardResponse>) : State()
        /**
         * Cached accepts null, so readers must check data before use.
         */
        class Cached(@JvmField val data: LeaderBoardResponse?) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
