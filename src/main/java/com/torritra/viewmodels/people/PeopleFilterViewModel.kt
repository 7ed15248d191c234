/*
 * Loads people for the people-filter screen as an RxJava stream of effects. fetchPeople picks one
 * of two repository calls by its page flag and maps the answer to an effect. A failure also
 * becomes an effect, and OnLoading is put in front. ResultDispatcher receives the items on the
 * main thread, and the subscription stays in disposables until onCleared.
 */
package com.torritra.viewmodels.people

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.people.FilterRequest
import com.torritra.models.people.PeopleFilterResponse
import app.viewmodel.dispatch.ResultDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.android.schedulers.AndroidSchedulers
import usecase.CallMapper
import usecase.FilterMapper
import usecase.PeopleErrorMapper
import usecases.PeopleFilterUseCase
import usecase.PeopleMapper
import io.reactivex.schedulers.Schedulers

class PeopleFilterViewModel(val peopleFilterUseCase: PeopleFilterUseCase) : ViewModel() {

    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val peopleFilterResponse = MutableLiveData<CommonResponse<PeopleFilterResponse>>()
    val error = MutableLiveData<Error>()

    fun fetchPeople(page: Boolean, request: Request<FilterRequest>) {
        // When page is false, this is the first load: getPeopleFilterData with PeopleMapper and
        // PeopleErrorMapper, and request is not used. When page is true, it calls
        // getNextPeopleFilterData(request) with FilterMapper and CallMapper.ON_FILTER_ERROR.
        val observable = if (!page) {
            ObservableOnErrorReturn(
                ObservableMap(
                    peopleFilterUseCase.repository
                        .getPeopleFilterData()
                        .toObservable(),
                    PeopleMapper.TO_PEOPLE_RESULT
                ),
                PeopleErrorMapper.ON_PEOPLE_ERROR
            ).startWith(PeopleFilterUseCase.Effect.OnLoading)
        } else {
            peopleFilterUseCase.repository.getNavigationCallSingle()
            ObservableOnErrorReturn(
                ObservableMap(
                    peopleFilterUseCase.repository
                        .getNextPeopleFilterData(request)
                        .toObservable(),
                    FilterMapper.TO_FILTER_RESULT
                ),
                CallMapper.ON_FILTER_ERROR
            ).startWith(PeopleFilterUseCase.Effect.OnLoading)
        }
        // Work runs on the IO scheduler and items arrive on the main thread. Because onErrorReturn
        // turns a failure into an item, the subscriber sees OnLoading and then one result, never
        // an error signal.
        disposables.add(
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultDispatcher(this))
        )

    }
    override fun onCleared() {
        disposables.clear()
    }
}
