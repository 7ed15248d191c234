package com.torritra.viewmodels.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.session.SessionFilterResponse
import io.reactivex.disposables.CompositeDisposable
import usecases.SessionFilterUseCase

/**
 * Holds filter LiveData only. No method in this class sets these values.
 */
class SessionFilterViewModel constructor(
  private val sessionFilterUseCase: SessionFilterUseCase
) : ViewModel() {
  private val disposables: CompositeDisposable = CompositeDisposable()

  // Loading
  val loading: MutableLiveData<Boolean> = MutableLiveData()

  // Response Data
  val filterResult: MutableLiveData<CommonResponse<SessionFilterResponse>> = MutableLiveData()
  /**
   * Success and failure outcomes each have their own result and error streams, separate from
   * filterResult and filterError.
   */
  val filterSuccessResult: MutableLiveData<CommonResponse<SessionFilterResponse>> = MutableLiveData()
  val filterFailureResult: MutableLiveData<CommonResponse<SessionFilterResponse>> = MutableLiveData()

  // Error Data
  val filterError: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()
  val filterSuccessError: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()
  val filterFailureError: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()

  override fun onCleared() {
  }
}
