/*
 * Two shared functions that produce ProfileSectionsUseCase.Effect. A fetch error becomes OnFailed
 * and a saved settings answer becomes OnLoaded, matching SettingsMapper and MeetingRequestMapper
 * for the opposite cases.
 */
package usecase

import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.WebSettings
import io.reactivex.functions.Function
import profileusecase.ProfileSectionsUseCase

/**
 * Turns a failed web settings fetch into its failed effect, and saved web settings into their
 * loaded effect.
 */
object WebSettingsMapper {
    @JvmField
    val ON_SETTINGS_ERROR = Function<Throwable, ProfileSectionsUseCase.Effect> {
        ProfileSectionsUseCase.Effect.OnFailed(it)
    }

    @JvmField
    val TO_SAVE_RESULT = Function<CommonResponse<WebSettings>, ProfileSectionsUseCase.Effect> {
        ProfileSectionsUseCase.Effect.OnLoaded(it)
    }
}
