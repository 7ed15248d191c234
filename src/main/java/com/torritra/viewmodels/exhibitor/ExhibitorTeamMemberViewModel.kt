/*
 * Loads an exhibitor's team members from the server when connected, else from the repository's
 * cache, and passes each outcome as a use-case Result to a ResponseObserver built with this view
 * model, on the main thread. Every stream emits Loading first, then one mapped success or failure,
 * because errors are turned into items rather than ending the stream. Failed items also push true
 * into eventBus.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse
import io.reactivex.subjects.PublishSubject
import observers.ResponseObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import usecases.CachedErrorMappers
import usecases.CachedResponseMappers
import usecases.ExhibitorTeamMemberUseCase
import usecases.RemoteResponseFunctions
import usecases.RemoteResponseMappers

class ExhibitorTeamMemberViewModel(
   private val exhibitorTeamMemberUseCase: ExhibitorTeamMemberUseCase
) : ViewModel() {

    /**
     * Every subscription made in this class is added here through addTo().
     */
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val response = MutableLiveData<CommonResponse<ExhibitorTeamMemberResponse>>()
    private val paginator = PublishSubject.create<Any>()


    /**
     * Each call starts a new subscription without cancelling earlier ones, so two quick calls both
     * deliver Loading and a result, in whatever order their sources finish.
     */
    fun loadTeamMembers(isConnected: Boolean, request: Request<ExhibitorListRequest>) {

        (if (isConnected) {
            // Runs synchronously on the caller's thread, before the fetch is built; subscribeOn
            // below moves only the subscription to the io scheduler.
            exhibitorTeamMemberUseCase.repository.beforeRemoteFetch()
            exhibitorTeamMemberUseCase.repository.fetchTeamMembers(request).toObservable()
                .map(RemoteResponseMappers.teamMembers)
                .onErrorReturn(RemoteResponseFunctions.teamMembersError)
                .startWith(ExhibitorTeamMemberUseCase.Result.Loading)
        } else {
            exhibitorTeamMemberUseCase.repository.getCachedTeamMembers().toObservable()
                .map(CachedResponseMappers.teamMembers)
                .onErrorReturn(CachedErrorMappers.teamMembers)
                .startWith(ExhibitorTeamMemberUseCase.Result.Loading)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { if (it is ExhibitorTeamMemberUseCase.Result.Failed) eventBus.onNext(true) }
            .subscribe(ResponseObserver(this))
            .addTo(disposables)
    }

    /**
     * Uses dispose, not clear, so the composite stays unusable and anything added to it after this
     * is disposed at once.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /** Tells the booth profile that a team-member load failed (true), so it shows the error. */
    val eventBus: PublishSubject<Boolean> = PublishSubject.create()
}
