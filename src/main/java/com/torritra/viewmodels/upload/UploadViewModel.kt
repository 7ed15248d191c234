/*
 * Requests a signed upload address for a file and publishes every outcome, success or thrown
 * failure, as a CommonResponse in signedUrlResponse. The call runs on the io scheduler, its result
 * is applied on the main thread, and the subscription stays in disposables until onCleared.
 */
package com.torritra.viewmodels.upload

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import api.UploadFileApi
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.image.SignedUrlResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses

/**
 * Asks for the signed address a chosen file is put to; the answer (or the failure as an error)
 * goes to signedUrlResponse, which UploadResponseObserver observes. Each upload observes it anew,
 * so a new observer is not handed the address of the upload before.
 */
class UploadViewModel(val api: UploadFileApi) : ViewModel() {
    val disposables = CompositeDisposable()

    val signedUrlResponse = object : MutableLiveData<CommonResponse<SignedUrlResponse>>() {
        override fun observe(owner: LifecycleOwner, observer: Observer<in CommonResponse<SignedUrlResponse>>) {
            // The value held when observing starts is captured, and the wrapped observer drops
            // that exact instance by reference. So a screen that observes again after answer R1
            // does not get R1 replayed, while the next answer R2 still passes.
            val previous = value
            super.observe(owner) { if (it !== previous) observer.onChanged(it) }
        }
    }

    fun getSignedUrl(fileName: String, contentType: String, uploadType: String) {
        // A thrown failure becomes a CommonResponse with only its error set, so observers handle
        // both outcomes through one type.
        api.getSignedUrl(fileName, contentType, uploadType, Request(Payload(Any())))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ signedUrlResponse.value = it },
                { signedUrlResponse.value = CommonResponse(error = ErrorResponses.toError(it)) })
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
