/*
 * Declares the lounge calls as Retrofit POSTs: listing the tables, joining one and leaving it.
 * Join and leave share LoungeJoinRequest and answer the same LoungeTablesItem, so a screen can
 * treat the answer as the table's new state either way.
 */
package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.lounge.LoungeJoinRequest
import com.torritra.models.lounge.LoungeResponse
import com.torritra.models.lounge.LoungeTablesItem
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The lounge: its tables a page at a time, and taking a seat at one.
 */
interface LoungeService {

    /**
     * The payload type is Any; the paging values travel in whatever the caller wraps.
     */
    @POST("lounge")
    fun getLounge(@Body request: Request<Any>): Single<CommonResponse<LoungeResponse>>

    /**
     * Takes a seat at the table named in the request.
     */
    @POST("lounge/join")
    fun joinLoungeTable(@Body request: Request<LoungeJoinRequest>): Single<CommonResponse<LoungeTablesItem>>

    /** Gives up the user's seat at the table (loungeTableId); the answer is the table. */
    @POST("lounge/leave")
    fun leaveLoungeTable(@Body request: Request<LoungeJoinRequest>): Single<CommonResponse<LoungeTablesItem>>
}
