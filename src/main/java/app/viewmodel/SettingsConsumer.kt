/*
 * Turns each status of the web-settings fetch stream into updates of the view model's LiveData.
 * Loading raises the loading flag. A Loaded or Failed status clears the flag first and only then
 * publishes either the settings or an error, so loading is always cleared before the outcome is
 * set.
 */
package app.viewmodel

import app.repository.ProfileRepository
import com.torritra.models.profile.WebSettings
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.reactivex.functions.Consumer
import repository.ErrorResponses

/**
 * Puts where the web settings' fetch stands into the view model: loading, the settings as loaded
 * (webSettingsUpdate, which the screen's switches show) or the error. [id] is the optimised build's merged-class id.
 */
class SettingsConsumer(val viewModel: ProfileSectionsViewModel, @Suppress("UNUSED_PARAMETER") id: Int) : Consumer<ProfileRepository.Status> {
    override fun accept(status: ProfileRepository.Status) {
        when (status) {
            is ProfileRepository.Status.Loading -> viewModel.loading.value = true
            is ProfileRepository.Status.Loaded -> {
                viewModel.loading.value = false
                val error = status.response.error
                // An error in the response wins over its data. With no error, the cast is
                // nullable, so a missing success or missing data publishes null rather than empty
                // settings.
                if (error == null) viewModel.webSettingsUpdate.value = status.response.success?.data as WebSettings?
                else viewModel.error.value = error
            }
            is ProfileRepository.Status.Failed -> {
                viewModel.loading.value = false
                // A thrown failure becomes the same error type the server reports, so one error
                // observer covers both network failures and server errors.
                viewModel.error.value = ErrorResponses.toError(status.throwable)
            }
        }
    }
}
