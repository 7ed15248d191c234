/*
 * Loads contests through the use case. loadContests and loadContestDetail map the list or detail
 * answer, turn failures into states, put a Loading state first and deliver to
 * ContestResultCallback or ContestDetailCallback. loadQuizContests sends the use case's quiz
 * Single to ContestResultCallback with no Loading item. loadQuiz and submitQuiz put the answer
 * straight into quizContests or quizContestResult. All run on io, deliver on the main thread and
 * sit in disposables until onCleared.
 */
package com.torritra.viewmodels.contest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callbacks.ContestDetailErrorMapper
import callbacks.ContestDetailMapper
import callbacks.ContestErrorMapper
import callbacks.ContestMapper
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestDetailResponse
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.ContestResponse
import com.torritra.models.contest.EntryContestResponse
import com.torritra.models.contest.QuizContestItem
import com.torritra.models.contest.QuizContestResponse
import com.torritra.models.contest.ResponseContestResponse
import com.torritra.models.error.Error
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import contestcallbacks.ContestDetailCallback
import contestcallbacks.ContestResultCallback
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import usecases.ContestStateHolder

class ContestViewModel(val contestUseCase: ContestStateHolder) : ViewModel() {

    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val contests = MutableLiveData<CommonResponse<ContestResponse>>()
    val entryContests = MutableLiveData<CommonResponse<EntryContestResponse>>()
    val responseContests = MutableLiveData<CommonResponse<ResponseContestResponse>>()
    val quizContests = MutableLiveData<CommonResponse<QuizContestResponse>>()
    val contestDetail = MutableLiveData<CommonResponse<ContestDetailResponse>>()
    val responseContestResult = MutableLiveData<CommonResponse<ResponseContestResponse>>()
    val quizContestResult = MutableLiveData<CommonResponse<QuizContestResponse>>()
    val quizItem = MutableLiveData<CommonResponse<QuizContestItem>>()
    val error = MutableLiveData<Error>()

    fun loadContests(
        body: Request<ContestRequest>
    ) {
        val apiObservable =
            contestUseCase.api.list(body).toObservable()
        val result =
            apiObservable.map(ContestMapper)
                .onErrorReturn(ContestErrorMapper)

        result
            // the loading state is emitted before the request's result
            .startWith(ContestStateHolder.ListState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContestResultCallback(this, 2))
            .addTo(disposables)
    }

    fun loadContestDetail(
        body: Request<ContestRequest>
    ) {
        val apiObservable =
            contestUseCase.api.detail(body).toObservable()
        val result =
            apiObservable.map(ContestDetailMapper)
                .onErrorReturn(ContestDetailErrorMapper)

        result
            // the loading state is emitted before the request's result
            .startWith(ContestStateHolder.DetailState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContestDetailCallback(this, 1))
            .addTo(disposables)
    }

    fun loadQuizContests(body: Request<ContestRequest>) {
        // This Single skips the mapper pair and the Loading item that loadContests adds, so any
        // state it yields comes from the use case's quiz call.
        val apiSingle = contestUseCase.quiz(body,false)
        apiSingle.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContestResultCallback(this, 0))
            .addTo(disposables)
    }

    /**
     * The response flag picks where a success lands: true writes responseContestResult, false
     * writes responseContests. For example, handleState(Success(x), true) leaves responseContests
     * unchanged.
     */
    fun handleState(state: ContestStateHolder.State, response: Boolean) {
        when (state) {
            is ContestStateHolder.State.Loading -> {
                loading.value = true
            }
            is ContestStateHolder.State.Success -> {
                loading.value = false
                if (response) {
                    responseContestResult.value = state.data
                } else {
                    responseContests.value = state.data
                }
            }
            is ContestStateHolder.State.Error -> {
                loading.value = false
                val err = Error()
                // An HttpException gives its status as the code, such as "500", and its message();
                // other Exceptions get an empty code. A Throwable that is not an Exception leaves
                // err as Error() built it.
                when (state.throwable) {
                    is HttpException -> {
                        err.code = state.throwable.code().toString()
                        err.message = state.throwable.message()
                    }
                    is Exception -> {
                        err.code = ""
                        err.message = state.throwable.message
                    }
                }
                error.value = err

            }

        }
    }

    override fun onCleared() {
        disposables.clear()
        // The subscriptions are cleared first, so none can write to this ViewModel's LiveData once
        // it is cleared.
        super.onCleared()
    }


    /** The contest list's pages, as the contest tabs observe them. */
    @JvmName("contestPages")
    fun getContests(): MutableLiveData<CommonResponse<ContestResponse>> = contests

    /** Loads a quiz contest's questions into quizContests. */
    fun loadQuiz(body: Request<ContestRequest>) {
        // The whole answer is stored, including any error inside it; only a thrown failure reaches
        // error, and no loading flag is set.
        contestUseCase.api.quiz(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ quizContests.value = it }, { error.value = Error(code = "", message = it.message) })
            .addTo(disposables)
    }

    /** Sends the user's quiz answers; the answer (the score, or a refusal) goes to quizContestResult. */
    fun submitQuiz(body: Request<com.torritra.models.contest.QuizAnswerRequest>) {
        // A refusal carried in the answer still lands in quizContestResult; error is written only
        // when the call itself fails, with an empty code.
        contestUseCase.api.submitQuiz(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ quizContestResult.value = it }, { error.value = Error(code = "", message = it.message) })
            .addTo(disposables)
    }
}
