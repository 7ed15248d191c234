/*
 * Holds the briefcase repository and the State family that a file-download call passes through.
 * The call is Loading while sent, Loaded with the server's download answer, or Failed with the
 * thrown error.
 */
package profileusecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import repository.BriefcaseRepository

/**
 * Downloads a file of the user's briefcase: where the file is to be fetched from.
 */
class BriefcaseDownloadUseCase(val repository: BriefcaseRepository) {

    /** Where the call stands: sent, answered (an answer with an error included), or failed. */
    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<BriefcaseFileDownloadResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
