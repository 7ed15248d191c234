/*
 * Sends a briefcase file action as an RxJava stream of effects. The posted request's answer is
 * mapped by MeetingMapper.TO_FILE_ACTION_RESULT, a failure by
 * LoungeLeaveMapper.ON_FILE_ACTION_ERROR, and OnLoading comes first. ResultDispatcher receives the
 * items on the main thread. fileActionLiveData returns the fileActionResponse instance itself.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.profile.BriefcaseActionResponse
import app.viewmodel.dispatch.ResultDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import profileusecases.FilesActionUseCase as FileActionUseCase
import usecase.LoungeLeaveMapper
import usecase.MeetingMapper
import io.reactivex.schedulers.Schedulers

class FilesActionViewModel(val fileActionUseCase: FileActionUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()

    val fileActionResponse=MutableLiveData<BriefcaseActionResponse>()
    val error = MutableLiveData<Error>()

    fun performFileAction(request: Request<BriefcaseActionRequest>) {
        // The post runs on the IO scheduler and results are delivered on the main thread. Since
        // the failure is folded into an item, the dispatcher sees OnLoading and then one result.
        // The subscription is held in disposables until onCleared.
        disposables.add(
                    fileActionUseCase.repository
                            .postFileActionSingle(request)
                            .toObservable()
                            .map(MeetingMapper.TO_FILE_ACTION_RESULT)
                            .onErrorReturn(LoungeLeaveMapper.ON_FILE_ACTION_ERROR)
                    .startWith(FileActionUseCase.Effect.OnLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResultDispatcher(this))
        )
    }

    /** The briefcase actions' answers, as the speaker sheet reads them. */
    val fileActionLiveData get() = fileActionResponse

    override fun onCleared() {
        disposables.clear()
    }
}
