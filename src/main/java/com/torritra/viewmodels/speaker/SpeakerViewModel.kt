/*
 * Backs the speaker screens: the speaker list, one speaker's profile and the booths of a team
 * member. loadSpeakers and loadSpeakerDetail wrap a repository call in a stream that starts with
 * Loading and ends in a result or Failure, passed to SpeakerListCallback or ResultCallback along
 * with this view model. loadExhibitors calls the API service itself, reports progress through
 * exhibitorState and fills exhibitorResult or speakerError. All of them subscribe on the io
 * scheduler, observe on the main thread and keep their subscription in disposables until
 * onCleared.
 */
package com.torritra.viewmodels.speaker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorListResponse
import com.torritra.models.notes.Notes
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.people.SimilarProfile
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakerResponse
import consumers.ResultCallback
import io.reactivex.rxkotlin.addTo
import handlers.SpeakerListCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import usecases.SpeakerUseCase

class SpeakerViewModel constructor(
  private val speakerUseCase: SpeakerUseCase
) : ViewModel() {
  val disposables: CompositeDisposable = CompositeDisposable()

  // Loading
  val loading: MutableLiveData<Boolean> = MutableLiveData()

  // Response Data
  val speakerResult: MutableLiveData<CommonResponse<SpeakerResponse>> = MutableLiveData()
  val peopleDetailResult: MutableLiveData<CommonResponse<PeopleDetailResponse>> = MutableLiveData()
  val similarProfileResult: MutableLiveData<CommonResponse<SimilarProfile>> = MutableLiveData()
  val notesResult: MutableLiveData<CommonResponse<Notes>> = MutableLiveData()

  // Error Data
  val speakerError: MutableLiveData<com.torritra.models.error.Error> = MutableLiveData()

  // Response Data
  val objectResult: MutableLiveData<CommonResponse<Any?>> = MutableLiveData()

  /**
   * fromCache true fetches with the request and emits Success; false reads the speakers the
   * repository holds, ignores the request and emits Data. Errors become a Failure value instead of
   * reaching onError.
   */
  fun loadSpeakers(
    fromCache: Boolean,
    request: Request<SpeakerRequest>
  ) {
    // Runs only when fromCache is true, before the fetch stream is built.
    if (fromCache) speakerUseCase.repository.clearSpeakers()
    val subscribe = if (fromCache)
      speakerUseCase.repository.fetchSpeakers(request).toObservable()
        .map<SpeakerUseCase.SpeakerResult> { SpeakerUseCase.SpeakerResult.Success(it) }
        .onErrorReturn { SpeakerUseCase.SpeakerResult.Failure(it) }
        .startWith(SpeakerUseCase.SpeakerResult.Loading)
    else
      speakerUseCase.repository.getSpeakers().toObservable()
        .map<SpeakerUseCase.SpeakerResult> { SpeakerUseCase.SpeakerResult.Data(it) }
        .onErrorReturn { SpeakerUseCase.SpeakerResult.Failure(it) }
        .startWith(SpeakerUseCase.SpeakerResult.Loading)
    // The callback gets this view model and the fixed argument 0; observeOn lets it set LiveData
    // directly.
    val disposable = subscribe
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(SpeakerListCallback(this, 0))
    disposable.addTo(disposables)
  }

  fun loadSpeakerDetail(
    id: String,
    payload: Payload<PeopleDetailResponse>,
    fromCache: Boolean
  ) {
    // fromCache is passed to the repository rather than branched on here, so both sources emit
    // Success after a leading Loading.
    speakerUseCase.repository.fetchSpeakerDetail(id, payload, fromCache).toObservable()
      .map<SpeakerUseCase.SpeakerDetailResult> { SpeakerUseCase.SpeakerDetailResult.Success(it) }
        .onErrorReturn { SpeakerUseCase.SpeakerDetailResult.Failure(it) }
      .startWith(SpeakerUseCase.SpeakerDetailResult.Loading)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(ResultCallback(this))
        .addTo(disposables)
  }

  /**
   * Disposing also runs the doFinally in loadExhibitors, so exhibitorState returns to false.
   */
  override fun onCleared() {
    disposables.clear()
  }

  /** Loads a speaker's profile, under the name the speaker sheet uses. */
  fun getSpeakerDetail(id: String, payload: Payload<PeopleDetailResponse>, fromCache: Boolean) =
    loadSpeakerDetail(id, payload, fromCache)

  /** The speakers' profiles, as the speaker sheet reads them. */
  val speakerDetailLiveData: MutableLiveData<CommonResponse<PeopleDetailResponse>>
    get() = peopleDetailResult

  /** The failed calls, as the speaker sheet reads them. */
  val errorLiveData: MutableLiveData<com.torritra.models.error.Error>
    get() = speakerError

  /** The booths of the team member a speakers page is filtered by (TeamMemberSelectionListener). */
  val exhibitorResult: MutableLiveData<CommonResponse<ExhibitorListResponse>> = MutableLiveData()

  /** Whether those booths are loading. */
  val exhibitorState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

  /** Loads the booths of the request's module (moduleId, moduleType); a failed call ends in speakerError. */
  fun loadExhibitors(headers: Map<String, String>, request: Request<ExhibitorListRequest>) {
    // exhibitorState starts at false, goes true before the call and back to false in doFinally
    // after success, error or disposal, so it cannot stay true.
    exhibitorState.onNext(true)
    // Unlike the other loads, the headers go to the API; a failure keeps only the throwable's
    // message in an Error whose other fields stay at their defaults.
    speakerUseCase.repository.apiService.getExhibitors(headers, request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doFinally { exhibitorState.onNext(false) }
      .subscribe({ exhibitorResult.value = it }, { speakerError.value = com.torritra.models.error.Error(message = it.message) })
      .addTo(disposables)
  }
}
