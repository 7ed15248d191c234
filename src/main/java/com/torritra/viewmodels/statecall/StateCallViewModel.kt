/*
 * Runs one state call per getStateCall on the io scheduler and posts its answer on the main
 * thread; the subscription ends in onCleared.
 */
package com.torritra.viewmodels.statecall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.statecall.StateCallRequest
import com.torritra.models.statecall.StateCallResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses
import repository.StateCallRepository

/**
 * Fetches the event's state for the screens: every answer, a failure included, arrives in
 * stateCallResponse, and loading is on while a call with progress runs.
 */
class StateCallViewModel(val repository: StateCallRepository) : ViewModel() {

    val disposables = CompositeDisposable()

    val stateCallResponse = MutableLiveData<CommonResponse<StateCallResponse>>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Asks for the state of event hiltBaseEnvironment; withProgress shows the loading state while
     * the call runs.
     */
    fun getStateCall(withProgress: Boolean, hiltBaseEnvironment: Int, request: Request<StateCallRequest>) {
        // The request is changed in place: a missing payload or data object is created, and
        // eventId is always overwritten with hiltBaseEnvironment, replacing any eventId the caller
        // set.
        val data = request.payload?.data ?: StateCallRequest()
        data.eventId = hiltBaseEnvironment
        request.payload = (request.payload ?: com.torritra.models.common.Payload()).also { it.data = data }
        if (withProgress) {
            loading.value = true
        }
        // ErrorResponses.toResponse turns a failure into a response, so the subscriber gets one
        // value either way. loading is set to false on every answer, even when withProgress never
        // set it to true.
        repository.getStateCall(request)
            .onErrorReturn { ErrorResponses.toResponse(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                loading.value = false
                stateCallResponse.value = response
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
