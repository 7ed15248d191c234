/*
 * An RxJava Consumer that writes the effects of a profile-sections update into the view model's
 * LiveData. Unlike the fetch observer, it publishes the whole response even when that response
 * holds an error, so a screen watching sectionUpdateResponse sees every update that finished.
 */
package settings

import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.reactivex.functions.Consumer
import profileusecase.ProfileSectionsUseCase
import repository.ErrorResponses

/**
 * Receives a web settings update's effects on the main thread: loading while it runs, then the
 * whole answer in sectionUpdateResponse (its error also in error), or the failure in error. kind
 * is the id the optimised build gave this observer among the classes merged with it; 1 is the
 * only one.
 */
class SettingsUpdateObserver(val viewModel: ProfileSectionsViewModel, val kind: Int) : Consumer<ProfileSectionsUseCase.ActionEffect> {

    override fun accept(effect: ProfileSectionsUseCase.ActionEffect) {
        when (effect) {
            is ProfileSectionsUseCase.ActionEffect.OnLoading -> viewModel.loading.value = true
            is ProfileSectionsUseCase.ActionEffect.OnLoaded -> {
                viewModel.loading.value = false
                viewModel.sectionUpdateResponse.value = effect.response
                // An error answer is published twice, inside sectionUpdateResponse and again on
                // error, so observers of both fire. On success, error keeps whatever value it had
                // before.
                if (effect.response.error != null) {
                    viewModel.error.value = effect.response.error
                }
            }
            is ProfileSectionsUseCase.ActionEffect.OnFailed -> {
                viewModel.loading.value = false
                viewModel.error.value = ErrorResponses.toError(effect.throwable)
            }
        }
    }
}
