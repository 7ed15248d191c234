/*
 * Consumer of ProfileSectionsUseCase effects while web settings are saved, bound to one
 * ProgressButton and one view model. OnLoading turns the button's spinner on. OnLoaded and
 * OnFailed both turn it off before they publish, so the button is not left loading after either
 * result.
 */
package callbacks

import com.torritra.customview.ProgressButton
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.reactivex.functions.Consumer
import profileusecase.ProfileSectionsUseCase
import repository.ErrorResponses

/**
 * Receives a web settings save's effects on the main thread: the button shows loading while it
 * runs; then the whole answer goes to webSettingsCommonResponse and the saved settings to
 * webSettingsSaved, or the answer's error or the failure to error.
 */
class SaveSettingsCallback(val viewModel: ProfileSectionsViewModel, val button: ProgressButton) : Consumer<ProfileSectionsUseCase.Effect> {

    override fun accept(effect: ProfileSectionsUseCase.Effect) {
        when (effect) {
            is ProfileSectionsUseCase.Effect.OnLoading -> button.setLoading(true)
            is ProfileSectionsUseCase.Effect.OnLoaded -> {
                button.setLoading(false)
                val response = effect.response
                // The full response is published before the split, so observers of
                // webSettingsCommonResponse also see answers that carry errors.
                viewModel.webSettingsCommonResponse.value = response
                if (response.error == null) {
                    // If success or its data is null, webSettingsSaved is set to null.
                    viewModel.webSettingsSaved.value = response.success?.data
                } else {
                    viewModel.error.value = response.error
                }
            }
            is ProfileSectionsUseCase.Effect.OnFailed -> {
                button.setLoading(false)
                // Failures reach the same error LiveData as server errors, after conversion by
                // ErrorResponses.toError.
                viewModel.error.value = ErrorResponses.toError(effect.throwable)
            }
        }
    }
}
