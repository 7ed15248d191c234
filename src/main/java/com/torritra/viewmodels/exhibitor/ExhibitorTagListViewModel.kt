/*
 * Holds the outputs for the exhibitor tag list: loading, the answer in tagListResponse and Boolean
 * signals on tagListEvents. The class starts no call; onCleared only empties disposables.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorTagListResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import usecases.ExhibitorTagListUseCase

class ExhibitorTagListViewModel(val tagListUseCase: ExhibitorTagListUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val tagListResponse = MutableLiveData<CommonResponse<ExhibitorTagListResponse>>()
    val tagListEvents = PublishSubject.create<Boolean>()

    override fun onCleared() {
        disposables.clear()
    }
}
