package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.DataCommonResponse
import com.torritra.models.dorteRex.GroupChatDeleteResponse
import com.torritra.models.dorteRex.GroupChatListResponse
import com.torritra.models.dorteRex.GroupChatPinUnpinResponse
import io.reactivex.disposables.CompositeDisposable
import usecases.GroupChatUseCase

/**
 * One LiveData per group chat outcome: list, data, delete, pin/unpin and an untyped response, plus
 * a separate error value. No method in this class writes any of them.
 */
class GroupChatViewModel(private val groupChatUseCase: GroupChatUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val chatListResponse = MutableLiveData<CommonResponse<GroupChatListResponse>>()
    val dataResponse = MutableLiveData<CommonResponse<DataCommonResponse>>()
    val deleteResponse = MutableLiveData<CommonResponse<GroupChatDeleteResponse>>()
    val pinUnpinResponse = MutableLiveData<CommonResponse<GroupChatPinUnpinResponse>>()
    val error = MutableLiveData<com.torritra.models.error.Error>()
    val anyResponse = MutableLiveData<CommonResponse<Any>>()

    override fun onCleared() {
    }
}
