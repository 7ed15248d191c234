/*
 * Loads a page of the briefcase's files with a plain subscribe instead of an effect stream. It
 * sets loading and runs the repository Single on the IO scheduler. On the main thread it clears
 * loading and writes either the page data or an Error.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileRequest
import com.torritra.models.profile.BriefcaseFileResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import profileusecase.BriefcaseFilesUseCase
import repository.ErrorResponses

class BriefcaseFilesViewModel(val briefcaseFilesUseCase: BriefcaseFilesUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val briefcaseFilesResponse=MutableLiveData<BriefcaseFileResponse>()
    val error = MutableLiveData<Error>()

    /**
     * Fetches one page of the briefcase's files (FileAndDocumentsFragment): loading is on while
     * the call runs; the page arrives in briefcaseFilesResponse, an error answer or a failure in
     * error.
     */
    fun getBriefcaseFiles(request: Request<BriefcaseFileRequest>) {
        // Set on the caller's thread before subscribing, so this method must run on the main
        // thread, as MutableLiveData.setValue requires.
        loading.value = true
        briefcaseFilesUseCase.repository.getBriefcaseFilesSingle(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loading.value = false
                // An answer with a non-null error goes to error even if it also carries success.
                // Otherwise success?.data is posted, which is null when success is absent.
                if (response.error == null) briefcaseFilesResponse.value = response.success?.data
                else error.value = response.error
            }, {
                loading.value = false
                // ErrorResponses.toError turns the throwable into the Error type this LiveData
                // holds.
                error.value = ErrorResponses.toError(it)
            })
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
