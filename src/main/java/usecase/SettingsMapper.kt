/*
 * Two shared RxJava functions for the profile sections use case. A fetch result becomes an Effect,
 * while an update failure becomes an ActionEffect, the same type that
 * LoungeLeaveMapper.TO_UPDATE_RESULT produces.
 */
package usecase

import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.WebSettings
import io.reactivex.functions.Function
import profileusecase.ProfileSectionsUseCase

/**
 * Turns fetched web settings into their loaded effect, and a failed update into its failed effect.
 */
object SettingsMapper {
    @JvmField
    val TO_SETTINGS_RESULT = Function<CommonResponse<WebSettings>, ProfileSectionsUseCase.Effect> {
        ProfileSectionsUseCase.Effect.OnLoaded(it)
    }

    @JvmField
    val ON_UPDATE_ERROR = Function<Throwable, ProfileSectionsUseCase.ActionEffect> {
        ProfileSectionsUseCase.ActionEffect.OnFailed(it)
    }
}
