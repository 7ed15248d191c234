/*
 * Loads sessions through SessionUseCase and folds its state stream into LiveData. loadSession
 * subscribes a ResultDispatcher, given this view model, to the use case's stream; handleState maps
 * each SessionUseCase.State to loading, sessionResult, sessionSuccessResult or sessionError.
 * Success answers are also written to the repository by saveSession, and kept subscriptions are
 * cleared in onCleared.
 */
package com.torritra.viewmodels.session

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success
import com.torritra.models.session.SessionRequest
import com.torritra.models.session.SessionResponse
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import app.viewmodel.dispatch.ResultDispatcher
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import usecases.SessionUseCase

class SessionViewModel constructor(
  private val sessionUseCase: SessionUseCase
) : ViewModel() {
  val disposables: CompositeDisposable = CompositeDisposable()

  // Loading
  val loading: MutableLiveData<Boolean> = MutableLiveData()

  // Response Data
  val sessionResult: MutableLiveData<CommonResponse<SessionResponse>> = MutableLiveData()
  val sessionSuccessResult: MutableLiveData<CommonResponse<SessionResponse>> = MutableLiveData()

  // Error Data
  val sessionError: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()

  /**
   * fromCache and the request go unchanged to the use case's invoke operator; the choice of source
   * is not made here.
   */
  fun loadSession(
    fromCache: Boolean,
    request: Request<SessionRequest>
  ) {
    sessionUseCase(fromCache, request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(ResultDispatcher(this))
        .addTo(disposables)
  }

  fun handleState(state: SessionUseCase.State) {
    // True only for Loading, so every other state clears loading without its branch doing so.
    loading.value = state is SessionUseCase.State.Loading
    when (state) {
      is SessionUseCase.State.Loading -> {
        // toggle loading ui
        loading.value = true
      }
      is SessionUseCase.State.Success -> {
        // A null at any step of state.data?.success?.data skips the save, but sessionResult is
        // still set.
        saveSession(state.data?.success?.data)

        sessionResult.value = state.data
      }
      is SessionUseCase.State.Data -> {
        // Data holds a bare SessionResponse, so it is wrapped as success.data of a new
        // CommonResponse.
        sessionSuccessResult.value = CommonResponse<SessionResponse>().apply {
          success = Success<SessionResponse>().apply { data = state.data }
        }
      }
      is SessionUseCase.State.Failure -> {
        // display a failure message
        sessionError.value = com.torritra.models.error.Error().apply {
          // An HttpException gives its status code as text and its HTTP status message; any other
          // Exception gives an empty code and its message; a Throwable that is not an Exception
          // leaves the Error's defaults.
          when (state.error) {
            is HttpException -> {
              // An HTTP error happened, do something based on the status code.
              this.code = state.error.code().toString()
              this.message = state.error.message()
            }
            is java.lang.Exception -> {
              this.code = ""
              this.message = state.error.message
            }
          }
        }
      }
    }
  }

  @SuppressLint("CheckResult")
  fun saveSession(it: SessionResponse?) {
    // A null response saves nothing; the empty error handler keeps a failed save from reaching
    // RxJava's global error handler, and CheckResult is suppressed because the Disposable is not
    // kept.
    it?.let {
      sessionUseCase.repository
        .saveSession(
          it
        )
        .subscribeOn(Schedulers.io())
        .subscribe({ }, { })
    }
  }

  override fun onCleared() {
    disposables.clear()
  }


  /**
   * Fetches the sessions from the server (the headers are the ones the app's HTTP client puts on
   * every call already, so only the request goes out from here).
   */
  fun loadSession(headers: Map<String, *>, request: Request<SessionRequest>) = loadSession(true, request)
}
