/*
 * Loads a survey's questions as a state stream (Loading, then Loaded or Failed), which
 * ViewModelStateObserver receives on the main thread. It also saves single answers with a plain
 * subscription that sorts the outcome into answerResponse or error. Both calls run on the io
 * scheduler and are dropped when the model is cleared.
 */
package com.torritra.viewmodels.survey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.dispatch.ViewModelStateObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.survey.SurveyQuestionResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses
import usecase.SurveyQuestionsUseCase

/**
 * The survey screen's view model (SurveyQuestionActivity): a survey's questions with the user's
 * answers so far, and the saving of an answer as the user moves on or submits.
 */
class SurveyQuestionsViewModel(val surveyQuestionsUseCase: SurveyQuestionsUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val questionsResponse = MutableLiveData<CommonResponse<SurveyQuestionResponse>>()
    val answerResponse = MutableLiveData<CommonResponse<Any>>()
    val error = MutableLiveData<Error>()

    /**
     * Fetches the questions of a survey (surveyId): loading while the call runs, then the whole
     * answer in questionsResponse, or the failure in error (the merged observer, kind 13).
     */
    fun fetchQuestions(request: Request<Any>) {
        // onErrorReturn turns a failure into Failed, so ViewModelStateObserver gets a final state
        // instead of an error, and startWith makes Loading arrive first.
        surveyQuestionsUseCase.repository.apiService.getSurveyQuestions(request)
            .toObservable()
            .map<SurveyQuestionsUseCase.State> { SurveyQuestionsUseCase.State.Loaded(it) }
            .onErrorReturn { SurveyQuestionsUseCase.State.Failed(it) }
            .startWith(SurveyQuestionsUseCase.State.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelStateObserver(this))
            .addTo(disposables)
    }

    /**
     * Saves the user's answer (surveyId, questionId, answer) to one question; the server's answer
     * arrives in answerResponse, an error answer or a failure in error.
     */
    fun saveAnswer(request: Request<Any>) {
        // No loading state is shown while saving. An answer carrying an error goes to error rather
        // than answerResponse, so answerResponse only ever holds answers without an error.
        surveyQuestionsUseCase.repository.apiService.saveSurveyAnswer(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.error == null) answerResponse.value = response else error.value = response.error
            }, { error.value = ErrorResponses.toError(it) })
            .addTo(disposables)
    }

    /**
     * Clearing drops a save that is still running, so its answer no longer arrives.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
