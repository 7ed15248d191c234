/*
 * Declares the poll calls as Retrofit POSTs, each emitting one wrapped answer through a Single.
 * All four share PollRequest as their body, and each call reads only the fields it needs: the
 * session, room or booth for listing, the question and options for creating, the pollId for an
 * action, and the choice for a vote.
 */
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

    /**
     * Lists the polls of the session, room or booth the request names.
     */
    @POST("polls")
    fun getPolls(@Body request: Request<PollRequest>): Single<CommonResponse<GetPollResponse>>

    /** A new poll (the request's question and options) in its session or room, not yet published. */
    @POST("polls/create")
    fun createPoll(@Body request: Request<PollRequest>): Single<CommonResponse<com.torritra.models.dorteRex.CreatePollResponse>>

    /** A host's action on the request's pollId. */
    @POST("polls/action")
    fun actionPoll(@Body request: Request<PollRequest>): Single<CommonResponse<com.torritra.models.dorteRex.ActionPollResponse>>

    /**
     * Records the user's choice in the request's poll.
     */
    @POST("polls/vote")
    fun submitVote(@Body request: Request<PollRequest>): Single<CommonResponse<SubmitVoteResponse>>
}
