/*
 * Its Loaded state wraps a CommonArrayResponse rather than a CommonResponse. There is no kept
 * copy, so there is no Cached state.
 */
package usecases

import api.LeaderBoardService
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.leaderboard.LeaderBoardPointsResponse

/**
 * The call for what each activity earns on the leaderboard (api), and the states its answer passes
 * through.
 */
class LeaderBoardPointUseCase(@JvmField val api: LeaderBoardService) {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonArrayResponse<LeaderBoardPointsResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
