/*
 * An RxJava Consumer that turns the effects of one profile-sections fetch into the view model's
 * LiveData values, so a screen observing loading, webSettingsDetail and error can follow the
 * request from start to end. Every effect that ends the request clears loading first.
 */
package settings

import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.reactivex.functions.Consumer
import profileusecase.ProfileSectionsUseCase
import repository.ErrorResponses

/**
 * Receives a web settings fetch's effects on the main thread: loading while it runs, then the
 * settings in webSettingsDetail, or the answer's error or the failure in error. kind is the id
 * the optimised build gave this observer among the classes merged with it; 1 is the only one.
 */
class SettingsObserver(val viewModel: ProfileSectionsViewModel, val kind: Int) : Consumer<ProfileSectionsUseCase.Effect> {

    override fun accept(effect: ProfileSectionsUseCase.Effect) {
        when (effect) {
            is ProfileSectionsUseCase.Effect.OnLoading -> viewModel.loading.value = true
            is ProfileSectionsUseCase.Effect.OnLoaded -> {
                viewModel.loading.value = false
                val response = effect.response
                // The server's own error wins: when response.error is set, webSettingsDetail keeps
                // its old value. With no error and no success body, webSettingsDetail is set to
                // null.
                if (response.error == null) {
                    viewModel.webSettingsDetail.value = response.success?.data
                } else {
                    viewModel.error.value = response.error
                }
            }
            is ProfileSectionsUseCase.Effect.OnFailed -> {
                viewModel.loading.value = false
                // A thrown exception is turned by ErrorResponses.toError into the same error type
                // that server errors arrive as, so observers of error treat both paths alike.
                viewModel.error.value = ErrorResponses.toError(effect.throwable)
            }
        }
    }
}
