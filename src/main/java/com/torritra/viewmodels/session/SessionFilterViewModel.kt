/*
 * Fetches the agenda's filter values and publishes them as LiveData. loadFilters sets loading,
 * runs SessionFilterUseCase.filters() on the io scheduler and, on the main thread, clears loading
 * and fills filterResult or filterError; onCleared clears the kept subscription.
 */
package com.torritra.viewmodels.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.session.SessionFilterResponse
import io.reactivex.disposables.CompositeDisposable
import usecases.SessionFilterUseCase

/**
 * Holds the agenda's filter values: [loadFilters] asks for them.
 */
class SessionFilterViewModel constructor(
  private val sessionFilterUseCase: SessionFilterUseCase
) : ViewModel() {
  private val disposables: CompositeDisposable = CompositeDisposable()

  // Loading
  val loading: MutableLiveData<Boolean> = MutableLiveData()

  // Response Data
  val filterResult: MutableLiveData<CommonResponse<SessionFilterResponse>> = MutableLiveData()
  val filterSuccessResult: MutableLiveData<CommonResponse<SessionFilterResponse>> = MutableLiveData()
  val filterFailureResult: MutableLiveData<CommonResponse<SessionFilterResponse>> = MutableLiveData()

  // Error Data
  val filterError: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()
  val filterSuccessError: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()
  val filterFailureError: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()

  override fun onCleared() {
    disposables.clear()
  }

  /** Asks for the agenda's filter values: the answer lands in filterResult, a failure in filterError. */
  fun loadFilters() {
    // Set on the caller's thread, so loadFilters must run on the main thread, as LiveData.setValue
    // requires.
    loading.value = true
    // Each handler resets loading before publishing, so an observer of the result already sees
    // loading false; failures are mapped to the app's Error by ErrorResponses.toError.
    disposables.add(sessionFilterUseCase.filters()
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe({ loading.value = false; filterResult.value = it },
        { loading.value = false; filterError.value = repository.ErrorResponses.toError(it) }))
  }
}
