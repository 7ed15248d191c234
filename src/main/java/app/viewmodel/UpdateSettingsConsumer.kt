/*
 * Turns each status of the web-settings save stream into updates of the view model's LiveData. The
 * loading flag is cleared before the saved settings or an error are published.
 */
package app.viewmodel

import app.repository.ProfileRepository
import com.torritra.models.profile.WebSettings
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.reactivex.functions.Consumer
import repository.ErrorResponses

/**
 * Puts where the web settings' update stands into the view model: loading, the settings kept
 * (webSettingsSaved) or the error. [id] is the optimised build's merged-class id.
 */
class UpdateSettingsConsumer(val viewModel: ProfileSectionsViewModel, @Suppress("UNUSED_PARAMETER") id: Int) : Consumer<ProfileRepository.Status> {
    override fun accept(status: ProfileRepository.Status) {
        when (status) {
            is ProfileRepository.Status.Loading -> viewModel.loading.value = true
            is ProfileRepository.Status.Loaded -> {
                viewModel.loading.value = false
                val error = status.response.error
                // Unlike the fetch, a missing payload or one that isn't WebSettings becomes a
                // fresh WebSettings(), so this line never sets webSettingsSaved to null.
                if (error == null) viewModel.webSettingsSaved.value = status.response.success?.data as? WebSettings ?: WebSettings()
                else viewModel.error.value = error
            }
            is ProfileRepository.Status.Failed -> {
                viewModel.loading.value = false
                // Network and parse failures go to the same error LiveData as errors the server
                // reports.
                viewModel.error.value = ErrorResponses.toError(status.throwable)
            }
        }
    }
}
