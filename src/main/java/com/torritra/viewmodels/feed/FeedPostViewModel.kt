/*
 * Holds LiveData for a post composer's loading flag, created post, template list, link preview and
 * error, and owns a CompositeDisposable that onCleared clears when the ViewModel is destroyed.
 */
package com.torritra.viewmodels.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.models.feeds.TemplateVo
import io.reactivex.disposables.CompositeDisposable
import usecases.FeedPostUseCase

class FeedPostViewModel(private val useCase: FeedPostUseCase) : ViewModel() {
    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val feedPostResponse = MutableLiveData<CommonResponse<FeedsItem>>()
    val templateResponse = MutableLiveData<CommonArrayResponse<TemplateVo>>()
    val previewLinkResponse = MutableLiveData<CommonResponse<PreviewLinkResponse>>()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        // clear() disposes every subscription added so far but leaves the container usable for
        // later additions, unlike dispose().
        disposables.clear()
    }
}
