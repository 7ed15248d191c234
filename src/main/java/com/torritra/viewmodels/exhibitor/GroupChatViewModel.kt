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
 * a separate error value, which the chat's calls below write.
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
        disposables.clear()
        super.onCleared()
    }

    /** Asks for page [page] (from 1) of the chat named in [request]: the answer goes to chatListResponse, a failure to error. */
    fun loadMessages(page: Int, request: com.torritra.models.common.Request<com.torritra.models.dorteRex.LiveChatRequest>) {
        val service = groupChatUseCase.service
        loading.value = true
        disposables.add(
            service.messages(page, request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ loading.value = false; chatListResponse.value = it },
                    { loading.value = false; error.value = repository.ErrorResponses.toError(it) })
        )
    }

    /** Gives or takes back a reaction (the request's messageId, reactionType, add): the answer goes to anyResponse. */
    fun react(request: com.torritra.models.common.Request<com.torritra.models.dorteRex.LiveChatRequest>) {
        answer(groupChatUseCase.service.react(request), anyResponse)
    }

    /** Pins or unpins the request's messageId: the answer goes to pinUnpinResponse. */
    fun pinMessage(request: com.torritra.models.common.Request<com.torritra.models.dorteRex.LiveChatRequest>) {
        answer(groupChatUseCase.service.pin(request), pinUnpinResponse)
    }

    /** Deletes the request's messageId: the answer goes to deleteResponse. */
    fun deleteMessage(request: com.torritra.models.common.Request<com.torritra.models.dorteRex.LiveChatRequest>) {
        answer(groupChatUseCase.service.delete(request), deleteResponse)
    }

    /**
     * Sends a message to the chat named in [request] ([type]: 1 lounge or booth, 2 room, 3
     * session): the answer goes to dataResponse, a failure to error.
     */
    fun sendMessage(
        headers: Map<String, String>,
        request: com.torritra.models.common.Request<com.torritra.models.dorteRex.LiveChatRequest>,
        type: Int
    ) {
        answer(groupChatUseCase.service.sendMessage(headers, request), dataResponse)
    }

    /** Runs one of the chat's calls: its answer goes to [target], a failure to error. */
    private fun <T : Any> answer(call: io.reactivex.Single<T>, target: MutableLiveData<T>) {
        disposables.add(
            call.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ target.value = it }, { error.value = repository.ErrorResponses.toError(it) })
        )
    }
}
