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
import io.reactivex.rxkotlin.addTo
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import profileusecase.ProfileSectionsUseCase
import settings.SettingsObserver
import settings.SettingsUpdateObserver
import usecase.LoungeLeaveMapper
import usecase.MeetingRequestMapper
import usecase.SettingsMapper
import usecase.WebSettingsMapper

/**
 * Runs three web-settings requests, each with its own observer, and exposes their outcomes through
 * the LiveData fields below.
 */
class ProfileSectionsViewModel(val profileSectionsUseCase: ProfileSectionsUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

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
     * Fetch emits Effect.OnLoading, then the mapped settings or a mapped error. Errors never
     * terminate the stream. SettingsObserver receives results on the main thread.
     */
    fun fetchSettings(request: Request<WebSettings>) {
        ObservableOnErrorReturn(
                ObservableMap(
                    profileSectionsUseCase.repository
                            .getWebSettings(request)
                            .asObservable(),
                    SettingsMapper.TO_SETTINGS_RESULT
                ),
                WebSettingsMapper.ON_SETTINGS_ERROR
            )
                    .startWith(ProfileSectionsUseCase.Effect.OnLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(SettingsObserver(this, 1)).addTo(disposables)
    }


    /**
     * Update starts with ActionEffect.OnLoading instead of Effect.OnLoading, so its loading item
     * has a different type from the loading items of fetch and save.
     */
    fun updateSettings(request: Request<Any>) {
        ObservableOnErrorReturn(
                ObservableMap(
                    profileSectionsUseCase.repository
                            .updateWebSettings(request)
                            .asObservable(),
                    LoungeLeaveMapper.TO_UPDATE_RESULT
                ),
                SettingsMapper.ON_UPDATE_ERROR
            )
                    .startWith(ProfileSectionsUseCase.ActionEffect.OnLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(SettingsUpdateObserver(this, 1)).addTo(disposables)
    }

    /**
     * Save passes button to SaveSettingsCallback along with this view model. As with the other two
     * requests, a failure in the request or in mapping becomes an ON_SAVE_ERROR item.
     */
    fun saveSettings(button: ProgressButton, request: Request<WebSettings>) {
        // Calls are not serialized: a save started during a fetch or an update runs alongside it,
        // and all of the subscriptions share disposables.
        ObservableOnErrorReturn(
                ObservableMap(
                    profileSectionsUseCase.repository
                            .updateNewWebSettings(request)
                            .asObservable(),
                    WebSettingsMapper.TO_SAVE_RESULT
                ),
                MeetingRequestMapper.ON_SAVE_ERROR
            )
                    .startWith(ProfileSectionsUseCase.Effect.OnLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(SaveSettingsCallback(this, button)).addTo(disposables)
    }
}
