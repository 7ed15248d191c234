/*
 * Loads and saves profile data, keeping each answer in its own LiveData while sharing one loading
 * flag and one error LiveData across all calls. sendRequest builds a Loading, then Loaded or
 * Failed, state stream from the profile call. The list, cover-image and save calls all go through
 * run, which sends an answer carrying an error to error instead of its target. Because loading is
 * shared, overlapping calls set it false when the first one finishes, and every subscription is
 * disposed in onCleared.
 */
package com.torritra.viewmodels.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.onboarding.CoverImages
import com.torritra.models.onboarding.IndustryListResponse
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses
import usecases.ProfileSettingUseCase

/**
 * The profile screens' view model: the user's profile (ProfileActivity), the interests and
 * looking-for lists to choose from and the saving of those choices (InterestsFragment,
 * LookingForFragment). Failures arrive in error; profileSettingError is where the merged
 * ResultDispatcher puts a failed profile fetch.
 */
class ProfileSettingViewModel(val profileSettingUseCase: ProfileSettingUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val profileSettingResponse = MutableLiveData<CommonResponse<ProfileSettingResponse>>()
    val profileSettingError = MutableLiveData<Error>()
    val error = MutableLiveData<Error>()
    val interestsList = MutableLiveData<CommonResponse<IndustryListResponse>>()
    val saveResult = MutableLiveData<CommonResponse<ProfileSettingResponse>>()
    val coverImages = MutableLiveData<CommonResponse<CoverImages>>()

    /** LookingForFragment's names for interestsList, loading and saveResult. */
    val interestsListLiveData: MutableLiveData<CommonResponse<IndustryListResponse>>
        get() = interestsList
    val loadingLiveData: MutableLiveData<Boolean>
        get() = loading
    val responseLiveData: MutableLiveData<CommonResponse<ProfileSettingResponse>>
        get() = saveResult

    /**
     * Fetches the user's profile: loading while the call runs, then the whole answer in
     * profileSettingResponse, or the failure in error.
     */
    fun sendRequest(request: Request<Any>) {
        // startWith emits Loading before the call, so loading turns true first. onErrorReturn
        // turns a thrown failure into Failed, so the one-argument subscribe never receives an
        // error signal. Unlike run, this path stores an answer that carries its own error whole in
        // profileSettingResponse.
        profileSettingUseCase.repository.apiService.getProfileSettings(request)
            .toObservable()
            .map<ProfileSettingUseCase.State> { ProfileSettingUseCase.State.Loaded(it) }
            .onErrorReturn { ProfileSettingUseCase.State.Failed(it) }
            .startWith(ProfileSettingUseCase.State.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                when (state) {
                    is ProfileSettingUseCase.State.Loading -> loading.value = true
                    is ProfileSettingUseCase.State.Loaded -> {
                        loading.value = false
                        profileSettingResponse.value = state.response
                    }
                    is ProfileSettingUseCase.State.Failed -> {
                        loading.value = false
                        error.value = ErrorResponses.toError(state.throwable)
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Fetches a list to choose from (listType INTERESTS_LIST or LOOKING_FOR_LIST) for the event;
     * the answer arrives in interestsList, an error answer or a failure in error.
     */
    fun fetchInterests(request: Request<Any>, eventId: String, listType: String) {
        // Both list types land in the same interestsList, so an observer sees whichever answered
        // last and cannot tell INTERESTS_LIST from LOOKING_FOR_LIST by the LiveData alone.
        run(profileSettingUseCase.repository.apiService.getProfileList(request, eventId, listType), interestsList)
    }

    fun fetchInterestsList(request: Request<Any>, eventId: String, listType: String) =
        fetchInterests(request, eventId, listType)

    /** Fetches the cover images offered (HostFragment); the answer arrives in coverImages, a failure in error. */
    fun fetchCoverImages(request: Request<Any>) {
        run(profileSettingUseCase.repository.apiService.getCoverImages(request), coverImages)
    }

    /**
     * Saves the user's interests, or looking for and offering; the changed profile arrives in
     * saveResult, an error answer or a failure in error.
     */
    fun saveInterests(request: Request<ProfileUpdateRequest>) {
        // saveInterests and saveOnboarding both write saveResult (also read as responseLiveData),
        // so its observers cannot tell which save produced an answer.
        run(profileSettingUseCase.repository.apiService.updateProfile(request), saveResult)
    }

    fun updateProfile(request: Request<ProfileUpdateRequest>) = saveInterests(request)

    /** Saves the onboarding's profile fields; the profile arrives in saveResult, a failure in error. */
    fun saveOnboarding(request: Request<Any>) {
        run(profileSettingUseCase.repository.apiService.saveOnboarding(request), saveResult)
    }

    /**
     * Every call except sendRequest runs through here. loading is set with setValue on the calling
     * thread, which must therefore be the main thread. The Single is then subscribed on io and its
     * result handled on main.
     */
    private fun <T> run(call: io.reactivex.Single<CommonResponse<T>>, target: MutableLiveData<CommonResponse<T>>) {
        loading.value = true
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loading.value = false
                // An answer with a non-null error never reaches target, so each target only ever
                // holds error-free answers.
                if (response.error == null) target.value = response else error.value = response.error
            }, {
                loading.value = false
                // A thrown failure is mapped through ErrorResponses.toError, so observers of error
                // see one Error type for server-reported and thrown failures alike.
                error.value = ErrorResponses.toError(it)
            })
            .addTo(disposables)
    }

    override fun onCleared() {
        // clear disposes every pending call, so no late answer sets LiveData after the view model
        // is cleared. The composite stays usable afterwards.
        disposables.clear()
    }
}
