/*
 * Fetches one exhibitor's profile and reports progress for the screen. loadProfile sets loading,
 * calls the data source on io, and on the main thread clears loading. It then puts either the
 * response or an error-wrapped CommonResponse into exhibitorDetailResponse. A failure therefore
 * arrives in the same LiveData as a success rather than as a separate signal. The subscription
 * lives in disposables until onCleared.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses
import io.reactivex.subjects.PublishSubject
import usecases.ExhibitorProfileUseCase

class ExhibitorProfileViewModel(val exhibitorProfileUseCase: ExhibitorProfileUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val exhibitorDetailResponse = MutableLiveData<CommonResponse<ExhibitorDetailResponse>>()
    val profileEvents = PublishSubject.create<Boolean>()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Asks for a booth's profile (Exhibitor Central's edit screens: the booth member's own booth);
     * the answer, or the failure as an error answer, comes in [exhibitorDetailResponse].
     */
    fun loadProfile(request: Request<ExhibitorListRequest>) {
        // This assignment uses setValue on the calling thread, so loadProfile has to be called
        // from the main thread.
        loading.value = true
        disposables.add(
            exhibitorProfileUseCase.repository.dataSource.fetchExhibitorProfile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    loading.value = false
                    // Both callbacks reset loading before publishing, so loading is false by the
                    // time an observer sees the answer.
                    exhibitorDetailResponse.value = response
                }, { throwable ->
                    loading.value = false
                    // ErrorResponses.toError builds the error field from the Throwable. Observers
                    // must check that field to tell a failed call from an answer.
                    exhibitorDetailResponse.value = CommonResponse(error = ErrorResponses.toError(throwable))
                })
        )
    }
}
