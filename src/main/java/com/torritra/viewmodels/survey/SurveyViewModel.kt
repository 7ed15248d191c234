/*
 * Fetches a page of surveys as a stream of states, Loading first and then Loaded or Failed, which
 * ViewModelStateObserver applies on the main thread; onCleared drops a fetch still running.
 */
package com.torritra.viewmodels.survey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.dispatch.ViewModelStateObserver
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.survey.GeneralSurveyListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import usecase.SurveyUseCase

/**
 * The survey list's view model (GeneralSurveyActivity): the event's general surveys, a page at a
 * time.
 */
class SurveyViewModel(val surveyUseCase: SurveyUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val surveyResponse = MutableLiveData<CommonArrayResponse<GeneralSurveyListItem>>()
    val error = MutableLiveData<Error>()

    /**
     * Fetches one page (page, limit) of the surveys: loading while the call runs, then the whole
     * answer in surveyResponse, or the failure in error (the merged observer, kind 14).
     */
    fun fetchSurveys(request: Request<Any>) {
        // Each call replaces surveyResponse with the newest page, and joining pages is left to the
        // observer. onErrorReturn turns a failure into Failed, so the observer gets a state rather
        // than an error.
        surveyUseCase.repository.apiService.getSurveys(request)
            .toObservable()
            .map<SurveyUseCase.State> { SurveyUseCase.State.Loaded(it) }
            .onErrorReturn { SurveyUseCase.State.Failed(it) }
            .startWith(SurveyUseCase.State.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelStateObserver(this))
            .addTo(disposables)
    }

    /**
     * clear() disposes the running fetch but keeps the composite usable.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
