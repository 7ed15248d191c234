/*
 * Fetches the languages list and publishes it through loading, languagesResponse and error.
 * fetchLanguages turns the one-shot call into a stream that first emits a loading state, then a
 * success or failure state, and applies each one on the main thread. The subscription is held in
 * disposables until onCleared.
 */
package com.torritra.viewmodels.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.onboarding.Languages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses
import userusecases.UserLanguageUseCase

/**
 * The language choice's view model: the event's languages for the user to pick from.
 */
class UserLanguageViewModel(val userLanguageUseCase: UserLanguageUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val languagesResponse = MutableLiveData<CommonResponse<Languages>>()
    val error = MutableLiveData<Error>()

    /**
     * Fetches the event's languages: loading while the call runs, then the whole answer in
     * languagesResponse, or the failure in error.
     */
    fun fetchLanguages(request: Request<Any>) {
        // onErrorReturn turns a thrown failure into LanguagesFailure, so the one-argument
        // subscribe never gets an error signal. An answer whose CommonResponse carries an error
        // still counts as success here and lands whole in languagesResponse, so its observer must
        // check the error field.
        userLanguageUseCase.repository.apiService.getLanguages(request)
            .toObservable()
            .map<UserLanguageUseCase.LanguagesResult> { UserLanguageUseCase.LanguagesResult.LanguagesSuccess(it) }
            .onErrorReturn { UserLanguageUseCase.LanguagesResult.LanguagesFailure(it) }
            .startWith(UserLanguageUseCase.LanguagesResult.LanguagesLoading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is UserLanguageUseCase.LanguagesResult.LanguagesLoading -> loading.value = true
                    is UserLanguageUseCase.LanguagesResult.LanguagesSuccess -> {
                        loading.value = false
                        languagesResponse.value = result.response
                    }
                    is UserLanguageUseCase.LanguagesResult.LanguagesFailure -> {
                        loading.value = false
                        error.value = ErrorResponses.toError(result.throwable)
                    }
                }
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        // Disposing pending calls keeps a late answer from writing LiveData after the view model
        // is gone.
        disposables.clear()
    }
}
