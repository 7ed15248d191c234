/*
 * Holds the repository together with the states that a team-member answer can take. Callers switch
 * over Result: Loading first, then Loaded from the server, Cached from the kept page, or Failed.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse
import repository.ExhibitorTeamMemberRepository

/** A booth's team members: the repository and the states their answer passes through. */
class ExhibitorTeamMemberUseCase(val repository: ExhibitorTeamMemberRepository) {

    sealed class Result {
        object Loading : Result()
        class Loaded(val response: CommonResponse<ExhibitorTeamMemberResponse>) : Result()
        /** The kept page, read offline. */
        class Cached(val data: ExhibitorTeamMemberResponse?) : Result()
        class Failed(val throwable: Throwable) : Result()
    }
}
