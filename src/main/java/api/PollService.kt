package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.GetPollResponse
import com.torritra.models.dorteRex.PollRequest
import com.torritra.models.dorteRex.SubmitVoteResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The polls of a session, room or booth, and a vote in one. */
interface PollService {

    @POST("polls")
    fun getPolls(@Body request: Request<PollRequest>): Single<CommonResponse<GetPollResponse>>

    @POST("polls/vote")
    fun submitVote(@Body request: Request<PollRequest>): Single<CommonResponse<SubmitVoteResponse>>
}
