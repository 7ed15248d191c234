package com.torritra.viewmodels.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.session.SessionDetailRequest
import com.torritra.models.session.SessionDetailResponse
import consumers.ResultCallback
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import usecases.SessionDetailUseCase

class SessionDetailViewModel constructor(
  private val sessionDetailUseCase: SessionDetailUseCase
) : ViewModel() {
  private val disposables: CompositeDisposable = CompositeDisposable()

  // Loading
  val loading: MutableLiveData<Boolean> = MutableLiveData()

  // Response Data
  val sessionDetailResult: MutableLiveData<CommonResponse<SessionDetailResponse>> = MutableLiveData()

  // Error Data
  val sessionDetailError: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()

  /**
   * fromCache is not read, so the detail is always fetched with the request. Loading comes first,
   * then Success or Failure. Errors become Failure rather than ending the stream.
   */
  fun loadSessionDetail(
    fromCache: Boolean,
    request: Request<SessionDetailRequest>
  ) {
    // ResultCallback receives each result on the main thread.
    sessionDetailUseCase.repository.fetchSessionDetail(request).toObservable()
        .map<SessionDetailUseCase.Result> { SessionDetailUseCase.Result.Success(it) }
      .onErrorReturn { SessionDetailUseCase.Result.Failure(it) }
      .startWith(SessionDetailUseCase.Result.Loading)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(ResultCallback(this))
        .addTo(disposables)
  }

  /** The detail answers, as the session sheet reads them. */
  val responseLiveData: MutableLiveData<CommonResponse<SessionDetailResponse>>
    get() = sessionDetailResult

  /** The failed detail calls, as the session sheet reads them. */
  val errorLiveData: MutableLiveData<com.torritra.models.error.Error>
    get() = sessionDetailError

  /**
   * Fetches the detail for the session sheet. The headers are the ones the app's HTTP client puts
   * on every call already, so only the request goes out from here.
   */
  fun fetchSessionDetail(headers: Map<String, *>, request: Request<SessionDetailRequest>) =
    loadSessionDetail(false, request)

  override fun onCleared() {
    disposables.clear()
  }
}
