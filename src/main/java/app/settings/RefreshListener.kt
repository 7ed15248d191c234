/*
 * Re-fetches the profile sections when the user confirms, and does nothing on cancel. The result
 * goes into the view model's sectionsResult as Loading first, then as Success with the data or
 * Error with the thrown error.
 */
package app.settings

import com.torritra.models.common.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import listeners.ConfirmListener
import repository.ProfileSectionsRepository

class RefreshListener(val fragment: SettingsGeneralFragment) : ConfirmListener {
    override fun onCancel() {}
    override fun onConfirm() {
        val viewModel = fragment.profileSectionsViewModel
        val request = Request<Any>()
        val repository = viewModel.repository
        // The call runs on an IO thread and results are set on the main thread. The subscription
        // is added to the view model's disposables.
        viewModel.disposables.add(
            repository.api.getProfileSections(request)
                .toObservable()
                .map<ProfileSectionsRepository.Result> { ProfileSectionsRepository.Result.Success(it) }
                .onErrorReturn { ProfileSectionsRepository.Result.Error(it) }
                .startWith(ProfileSectionsRepository.Result.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.sectionsResult.value = it }
        )
    }
}
