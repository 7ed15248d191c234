/*
 * Runs the log-in and update-check calls, each as a Single subscribed on io and observed on main,
 * with every subscription held until onCleared. Each call splits its answer: one with a null error
 * goes to that call's own LiveData, while a non-null error or a thrown failure goes to an error
 * LiveData. requestOtp and login share errorResponse, so an observer of it cannot tell which of
 * the two failed.
 */
package com.torritra.viewmodels.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.appupdate.AppUpdateRequest
import com.torritra.models.appupdate.AppUpdateResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.login.LoginResponse
import com.torritra.models.login.UserRequest
import com.torritra.models.people.PeopleDetailResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses
import repository.UserRepository

/**
 * The log-in screens' view model: asks for an e-mailed code, logs in with it, and checks for an
 * app update. An answer with an error, or a failed call, arrives in errorResponse (appUpdateError
 * for the update check).
 */
class UserViewModel(val repository: UserRepository) : ViewModel() {

    val disposables = CompositeDisposable()

    val otpResponse = MutableLiveData<CommonResponse<Any>>()
    val loginResponse = MutableLiveData<CommonResponse<LoginResponse>>()
    val errorResponse = MutableLiveData<Error>()
    @JvmField val appUpdateResponse = MutableLiveData<CommonResponse<AppUpdateResponse>>()
    @JvmField val appUpdateError = MutableLiveData<Error>()

    /** E-mails a log-in code to the request's address. */
    fun requestOtp(request: Request<UserRequest>) {
        // otpResponse is typed CommonResponse<Any>, so its observers get the envelope without a
        // typed payload.
        repository.apiService.requestOtp(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.error == null) otpResponse.value = response else errorResponse.value = response.error
            }, { errorResponse.value = ErrorResponses.toError(it) })
            .addTo(disposables)
    }

    /** Logs in with the e-mailed code. */
    fun login(request: Request<UserRequest>) {
        // loginResponse only ever receives answers whose error is null. An answer rejected with an
        // error and a call that threw both end in errorResponse, the latter through
        // ErrorResponses.toError.
        repository.apiService.login(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.error == null) loginResponse.value = response else errorResponse.value = response.error
            }, { errorResponse.value = ErrorResponses.toError(it) })
            .addTo(disposables)
    }

    /** Asks whether this version of the app should be updated. */
    fun postRequest(request: Request<AppUpdateRequest>) {
        // The update check reports into its own pair, so a failed check never shows up in
        // errorResponse.
        repository.apiService.checkAppUpdate(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.error == null) appUpdateResponse.value = response else appUpdateError.value = response.error
            }, { appUpdateError.value = ErrorResponses.toError(it) })
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }

    /** A user's profile fetched by user id (the attendee profile screen). */
    val userDetailResponse = MutableLiveData<PeopleDetailResponse>()

    /** Whether that profile is loading. */
    val userDetailLoading = MutableLiveData<Boolean>()
}
