/*
 * Holds the outputs for the exhibitor category list: loading, the answer in categoryListResponse
 * and a failure as an Error in error. No call is started in this class; onCleared only empties
 * disposables.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.dorteRex.ExhibitorCategoryListResponse
import io.reactivex.disposables.CompositeDisposable
import usecases.ExhibitorCategoryListUseCase

class ExhibitorCategoryListViewModel(val categoryListUseCase: ExhibitorCategoryListUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val categoryListResponse = MutableLiveData<CommonResponse<ExhibitorCategoryListResponse>>()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
