/*
 * An RxJava Function that wraps every join answer in JoinLoungeState.Joined.
 */
package repository

import com.torritra.models.common.CommonResponse
import com.torritra.models.lounge.LoungeTablesItem
import io.reactivex.functions.Function

/** The lounge join call's answer as the state of taking a seat. */
object LoungeJoinResponseMapper :
    Function<CommonResponse<LoungeTablesItem>, LoungeRepository.JoinLoungeState> {
    /**
     * Answers that carry an error become Joined as well, because no field is inspected.
     */
    override fun apply(response: CommonResponse<LoungeTablesItem>): LoungeRepository.JoinLoungeState =
        LoungeRepository.JoinLoungeState.Joined(response)
}
