/*
 * Holds the LoungeService and the JoinLoungeState family. LoungeJoinResponseMapper and
 * LoungeJoinErrorMapper build those states from a join call's answer or failure.
 */
package repository

import api.LoungeService
import com.torritra.models.common.CommonResponse
import com.torritra.models.lounge.LoungeTablesItem

/**
 * The lounge's calls, through the API's LoungeService.
 */
class LoungeRepository(val apiService: LoungeService) {

    /** Where taking a seat at a table stands: sent, answered, or failed. */
    sealed class JoinLoungeState {
        /**
         * One shared instance serves every join in progress.
         */
        object Loading : JoinLoungeState()
        class Joined(@JvmField val response: CommonResponse<LoungeTablesItem>) : JoinLoungeState()
        class Failed(@JvmField val throwable: Throwable) : JoinLoungeState()
    }
}
