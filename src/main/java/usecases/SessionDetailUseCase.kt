/*
 * Uses the names Success and Failure rather than Loaded and Failed. The detail has no kept copy,
 * so there is no Data or Cached state.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.session.SessionDetailResponse
import repository.SessionRepository

/**
 * A session's detail, through the session repository.
 */
class SessionDetailUseCase(val repository: SessionRepository) {

    /** Where the detail call stands: sent, answered, or failed. */
    sealed class Result {
        object Loading : Result()
        class Success(@JvmField val response: CommonResponse<SessionDetailResponse>) : Result()
        class Failure(@JvmField val throwable: Throwable) : Result()
    }
}
