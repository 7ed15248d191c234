/*
 * Drives the room screens: loading the room list, validating and joining a room, leaving it and
 * paging its live users. Repository and API calls run on the io scheduler and, except the save in
 * joinRoom, are observed on the main thread so results can be set on LiveData. loadRoom and
 * loadLiveUsers turn their call into a stream that starts with a Loading state and ends in a
 * result or a Failure state, handed to RoomLoadCallback or ResultDispatcher; the join and leave
 * calls set the fields themselves. Kept subscriptions share disposables, which onCleared clears.
 */
package com.torritra.viewmodels.room

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callbacks.RoomLoadCallback
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.joinroom.JoinRoomValidationResponse
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import repository.ErrorResponses
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.viewmodel.dispatch.ResultDispatcher
import usecases.JoinRoomUseCase
import usecases.JoinRoomValidationUseCase
import usecases.RoomUseCase

class RoomViewModel constructor(
  private val roomUseCase: RoomUseCase,
  private val joinRoomValidationUseCase: JoinRoomValidationUseCase,
  private val joinRoomUseCase: JoinRoomUseCase
) : ViewModel() {
  /**
   * clear() in onCleared cancels every call added here, so no callback writes to LiveData after
   * the view model is gone.
   */
  private val disposables: CompositeDisposable = CompositeDisposable()

  // Loading
  val loading: MutableLiveData<Boolean> = MutableLiveData()

  // Response Data
  val joinRoomValidationResult: MutableLiveData<CommonResponse<JoinRoomValidationResponse>> = MutableLiveData()
  val joinRoomResult: MutableLiveData<CommonResponse<JoinRoomResponse>> = MutableLiveData()
  val joinRoomSuccessResult: MutableLiveData<CommonResponse<JoinRoomResponse>> = MutableLiveData()
  val roomResult: MutableLiveData<CommonResponse<RoomResponse>> = MutableLiveData()
  val roomSuccessResult: MutableLiveData<CommonResponse<RoomResponse>> = MutableLiveData()

  // Error Data
  val joinRoomError: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()
  val joinRoomValidationError: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()
  val roomError: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()
  val joinRoomFailure: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()
  val roomFailure: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()

  /**
   * fromCache true clears the stored rooms and fetches them with the request (Success); false
   * reads the rooms the repository holds and does not send the request (Data). onErrorReturn turns
   * an error into a Failure value, so the callback never gets onError from the repository.
   */
  fun loadRoom(
    fromCache: Boolean,
    request: Request<RoomRequest>
  ) {
    val subscribe = if (fromCache) {
      // Called while the stream is built, on the caller's thread, before anything is subscribed.
      roomUseCase.repository.clearRooms()
      roomUseCase.repository.fetchRooms(request).toObservable()
        .map<RoomUseCase.Result> { RoomUseCase.Result.Success(it) }
        .onErrorReturn { RoomUseCase.Result.Failure(it) }
        .startWith(RoomUseCase.Result.Loading)
    } else
      roomUseCase.repository.getRooms().toObservable()
        .map<RoomUseCase.Result> { RoomUseCase.Result.Data(it) }
        .onErrorReturn { RoomUseCase.Result.Failure(it) }
        .startWith(RoomUseCase.Result.Loading)
    val disposable = subscribe
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(RoomLoadCallback(request, this))
    disposable.addTo(disposables)
  }

  /**
   * CheckResult is suppressed because the save's Disposable is not kept; nothing observes whether
   * the save succeeds.
   */
  @SuppressLint("CheckResult")
  fun joinRoom(response: JoinRoomResponse) {
    joinRoomUseCase.repository.saveJoinRoom(response)
      .subscribeOn(Schedulers.io())
      .subscribe()
  }

  override fun onCleared() {
    disposables.clear()
  }

  /** The answer of leaving a room (null when the call failed: the room is left all the same). */
  val leaveRoomResult: MutableLiveData<CommonResponse<Any>?> = MutableLiveData()

  /**
   * Joins the room of the request: the server is asked whether the user may (joinRoomValidationResult),
   * then the room is joined; an error-free answer is kept as the joined room and put on
   * joinRoomSuccessResult. A refusal or failure goes to joinRoomError.
   */
  fun validateAndJoinRoom(request: Request<JoinRoomRequest>) {
    val service = joinRoomUseCase.repository.apiService
    // Set on the calling thread, so this must be called from the main thread, as LiveData.setValue
    // requires.
    loading.value = true
    service.validateJoinRoom(request)
      .flatMap { validation ->
        joinRoomValidationResult.postValue(validation)
        // Runs on the io scheduler, hence postValue above; a validation error skips the join call
        // and is wrapped as a join answer so the subscriber takes one error path.
        if (validation.error != null) Single.just(CommonResponse<JoinRoomResponse>(error = validation.error))
        else service.joinRoom(request)
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
        loading.value = false
        val error = response.error
        if (error != null) joinRoomError.value = error
        else {
          // Only non-null data is saved as the joined room; joinRoomSuccessResult is set even when
          // data is missing.
          response.success?.data?.let { joinRoom(it) }
          joinRoomSuccessResult.value = response
        }
      }, {
        loading.value = false
        // Thrown failures are mapped by ErrorResponses.toError; both paths reset loading before
        // publishing.
        joinRoomError.value = ErrorResponses.toError(it)
      })
      .addTo(disposables)
  }

  /** Leaves the room of the request; the answer (null on a failure) goes to leaveRoomResult. */
  fun leaveRoom(request: Request<JoinRoomRequest>) {
    joinRoomUseCase.repository.apiService.leaveRoom(request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ leaveRoomResult.value = it }, { leaveRoomResult.value = null })
      .addTo(disposables)
  }

  /**
   * A page of the people live in a room (room/live-users). ResultDispatcher (code 17) keeps an
   * error-free page as the joined room and puts the answer on joinRoomResult.
   */
  fun loadLiveUsers(request: Request<JoinRoomRequest>) {
    joinRoomUseCase.repository.fetchLiveUsers(request).toObservable()
      .map<RoomUseCase.State> { RoomUseCase.State.Loaded(it) }
      .onErrorReturn { RoomUseCase.State.Failed(it) }
      .startWith(RoomUseCase.State.Loading)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(ResultDispatcher(this))
      .addTo(disposables)
  }
}
