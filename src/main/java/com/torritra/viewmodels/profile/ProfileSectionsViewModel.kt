/*
 * Backs the profile's settings and account screens. The fetch, update and save calls for settings
 * each build an RxJava stream. In each, the repository Single is mapped to a result, a failure is
 * mapped to an item, a loading effect is emitted first, and a dedicated observer receives the
 * items on the main thread. Deleting data and logging out go to the api service through send,
 * which drives loading and writes sectionSaveResponse or error itself. All subscriptions are kept
 * in disposables and cleared in onCleared. repository, profileRepository and compositeDisposable
 * hand these pieces to screens that send their own calls.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callbacks.SaveSettingsCallback
import com.torritra.customview.ProgressButton
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import com.torritra.models.profile.TicketInvoiceResponse
import com.torritra.models.profile.WebSettings
import io.reactivex.disposables.CompositeDisposable
import repository.ProfileSectionsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import profileusecase.ProfileSectionsUseCase
import settings.SettingsObserver
import settings.SettingsUpdateObserver
import usecase.LoungeLeaveMapper
import usecase.MeetingRequestMapper
import usecase.SettingsMapper
import usecase.WebSettingsMapper
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses

class ProfileSectionsViewModel(val profileSectionsUseCase: ProfileSectionsUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * send sets this to true before subscribing and back to false on success or failure.
     */
    val loading = MutableLiveData<Boolean>()
    val ticketInvoiceResponse=MutableLiveData<TicketInvoiceResponse>()
    val briefcaseDownloadResponse=MutableLiveData<BriefcaseFileDownloadResponse>()
    val error = MutableLiveData<Error>()
    val webSettingsResponse=MutableLiveData<WebSettings>()
    val webSettingsUpdate=MutableLiveData<WebSettings>()
    val webSettingsCommonResponse=MutableLiveData<CommonResponse<WebSettings>>()
    val webSettingsSaved=MutableLiveData<WebSettings>()
    val sectionUpdateResponse=MutableLiveData<CommonResponse<Any>>()
    val sectionSaveResponse=MutableLiveData<CommonResponse<Any>>()
    val webSettingsDetail=MutableLiveData<WebSettings>()

    /**
     * SettingsMapper.TO_SETTINGS_RESULT maps the answer and WebSettingsMapper.ON_SETTINGS_ERROR
     * maps a failure. SettingsObserver therefore receives OnLoading and then one item, never an
     * error signal.
     */
    fun fetchSettings(request: Request<WebSettings>) {
        disposables.add(
                    profileSectionsUseCase.repository
                            .getWebSettings(request)
                            .toObservable()
                            .map(SettingsMapper.TO_SETTINGS_RESULT)
                            .onErrorReturn(WebSettingsMapper.ON_SETTINGS_ERROR)
                    .startWith(ProfileSectionsUseCase.Effect.OnLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SettingsObserver(this, 1))
        )
    }


    /**
     * This stream starts with ActionEffect.OnLoading, not the Effect.OnLoading used by fetch and
     * save, and its items go to SettingsUpdateObserver. updateWebSettings forwards to this method
     * unchanged.
     */
    fun updateSettings(request: Request<Any>) {
        disposables.add(
                    profileSectionsUseCase.repository
                            .updateWebSettings(request)
                            .toObservable()
                            .map(LoungeLeaveMapper.TO_UPDATE_RESULT)
                            .onErrorReturn(SettingsMapper.ON_UPDATE_ERROR)
                    .startWith(ProfileSectionsUseCase.ActionEffect.OnLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SettingsUpdateObserver(this, 1))
        )
    }

    /**
     * The button is passed to SaveSettingsCallback along with this view model, and this method
     * does not use it directly. WebSettingsMapper.TO_SAVE_RESULT maps the answer and
     * MeetingRequestMapper.ON_SAVE_ERROR maps a failure.
     */
    fun saveSettings(button: ProgressButton, request: Request<WebSettings>) {
        disposables.add(
                    profileSectionsUseCase.repository
                            .updateNewWebSettings(request)
                            .toObservable()
                            .map(WebSettingsMapper.TO_SAVE_RESULT)
                            .onErrorReturn(MeetingRequestMapper.ON_SAVE_ERROR)
                    .startWith(ProfileSectionsUseCase.Effect.OnLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SaveSettingsCallback(this, button))
        )
    }

    /** The repository of the profile's sections, for the calls a screen sends itself (tickets and invoice). */
    val repository: ProfileSectionsRepository
        get() = profileSectionsUseCase.repository

    /** The subscriptions of those calls (the same as [disposables]). */
    val compositeDisposable: CompositeDisposable
        get() = disposables

    /** The web settings' calls in the settings screen's request shapes. */
    val profileRepository: app.repository.ProfileRepository
        get() = app.repository.ProfileRepository(app.repository.ProfileRepository.Api(profileSectionsUseCase.repository.apiService))

    /** Deletes the user's data; the answer (or the failure, as an error answer) comes in sectionSaveResponse. */
    fun deleteMyData() {
        // The body is a Request built with no arguments; send subscribes to the returned Single,
        // as it does for logOut.
        send(profileSectionsUseCase.repository.apiService.deleteMyData(Request<Any>()))
    }

    /** Logs the user out; the answer (or the failure, as an error answer) comes in sectionSaveResponse. */
    fun logOut() {
        send(profileSectionsUseCase.repository.apiService.logOut(Request<Any>()))
    }

    /** Sends an account call; its answer (or the failure, as an error answer) comes in sectionSaveResponse. */
    private fun send(call: io.reactivex.Single<CommonResponse<Any>>) {
        // Set on the caller's thread before subscribing, so deleteMyData and logOut must be called
        // on the main thread, as MutableLiveData.setValue requires.
        loading.value = true
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    loading.value = false
                    // The whole CommonResponse is stored, so an answer that carries an error also
                    // lands here rather than in error. Only a thrown failure reaches error.
                    sectionSaveResponse.value = response
                }, {
                    loading.value = false
                    // ErrorResponses.toError turns the throwable into the Error type this LiveData
                    // holds, after loading has been cleared.
                    error.value = ErrorResponses.toError(it)
                })
        )
    }

    /** The profile sections' refresh outcome (loading, the answer or the failure). */
    val sectionsResult = MutableLiveData<ProfileSectionsRepository.Result>()

    /** The settings screen's name for [updateSettings] (its 24-hour clock switch). */
    fun updateWebSettings(request: Request<Any>) = updateSettings(request)

    /**
     * Clearing disposables first stops pending calls from writing to this view model's LiveData
     * after the screen is gone; the base class's onCleared runs after that.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
