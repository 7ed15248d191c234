package com.torritra.viewmodels.upload

import androidx.lifecycle.MutableLiveData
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
 * goes to signedUrlResponse, which UploadResponseObserver observes.
 */
class UploadViewModel(val api: UploadFileApi) : ViewModel() {
    val disposables = CompositeDisposable()

    val signedUrlResponse = MutableLiveData<CommonResponse<SignedUrlResponse>>()

    fun getSignedUrl(fileName: String, contentType: String, uploadType: String) {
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
