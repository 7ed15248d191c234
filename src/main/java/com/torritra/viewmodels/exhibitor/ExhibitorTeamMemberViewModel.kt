package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse
import formats.FormatHolder
import io.reactivex.internal.operators.observable.i_2
import io.reactivex.internal.operators.observable.k_2
import observers.ResponseObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import rxextensions.and
import usecases.CachedErrorMappers
import usecases.CachedResponseMappers
import usecases.ExhibitorTeamMemberUseCase
import usecases.RemoteResponseFunctions
import usecases.RemoteResponseMappers

class ExhibitorTeamMemberViewModel(
   private val exhibitorTeamMemberUseCase: ExhibitorTeamMemberUseCase
) : ViewModel() {

    /**
     * Every subscription made in this class is added here through and().
     */
    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val response = MutableLiveData<CommonResponse<ExhibitorTeamMemberResponse>>()
    private val paginator = FormatHolder<Any>(12)


    /**
     * Online, fetches from the remote repository; offline, reads the cache instead. Both paths
     * emit Loading first, run on the io scheduler and deliver to ResponseObserver on the main
     * thread.
     */
    fun loadTeamMembers(isConnected: Boolean, request: Request<ExhibitorListRequest>) {

        (if (isConnected) {
            // Runs synchronously when this method is called, before the remote stream below is
            // built or subscribed.
            exhibitorTeamMemberUseCase.repository.beforeRemoteFetch()
            k_2(
                i_2(
                    exhibitorTeamMemberUseCase.repository.fetchTeamMembers(request).toObservable(),
                    RemoteResponseMappers.teamMembers
                ),
                RemoteResponseFunctions.teamMembersError
            ).startWith(ExhibitorTeamMemberUseCase.Result.Loading)
        } else {
            // Offline path: beforeRemoteFetch is not called here.
            k_2(
                i_2(
                    exhibitorTeamMemberUseCase.repository.getCachedTeamMembers().toObservable(),
                    CachedResponseMappers.teamMembers
                ),
                CachedErrorMappers.teamMembers
            ).startWith(ExhibitorTeamMemberUseCase.Result.Loading)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver(this))
            .and(disposables)
    }

    override fun onCleared() {
    }
}
