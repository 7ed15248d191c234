/*
 * One shared RxJava function that wraps a failed save in ProfileSectionsUseCase.Effect.OnFailed,
 * an Effect, not an ActionEffect.
 */
package usecase

import io.reactivex.functions.Function
import profileusecase.ProfileSectionsUseCase

/**
 * Turns a failed web settings save into its failed effect.
 */
object MeetingRequestMapper {
    @JvmField
    val ON_SAVE_ERROR = Function<Throwable, ProfileSectionsUseCase.Effect> {
        ProfileSectionsUseCase.Effect.OnFailed(it)
    }
}
