package api

import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.leaderboard.LeaderBoardPointsResponse
import com.torritra.models.leaderboard.LeaderBoardRequest
import com.torritra.models.leaderboard.LeaderBoardResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The leaderboard: the users ranked by their points, and the ways of earning points.
 */
interface LeaderBoardService {

    /** One page of the leaderboard, with the logged-in user's own rank and score. */
    @POST("leaderboard")
    fun leaderBoard(@Body request: Request<LeaderBoardRequest>): Single<CommonResponse<LeaderBoardResponse>>

    /** What each activity earns. */
    @POST("leaderboard/points")
    fun points(@Body request: Request<Any>): Single<CommonArrayResponse<LeaderBoardPointsResponse>>
}
