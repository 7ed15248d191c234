/*
 * Loaded wraps the whole CommonResponse, so whether the profile request succeeded on the server is
 * read from that response. Failed holds only thrown errors.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.onboarding.ProfileSettingResponse
import repository.ProfileSettingRepository

/**
 * Fetches the user's profile with its profile fields.
 */
class ProfileSettingUseCase(val repository: ProfileSettingRepository) {

    /** Where the call stands: sent, answered (an answer with an error included), or failed. */
    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<ProfileSettingResponse>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
