/*
 * Backs exhibitor analytics and booth screens by turning WeldeTecUseCase repository calls into
 * RxJava subscriptions that run on the io scheduler and report on the main thread. The four load
 * methods wrap each call as Loading, then Success or Failure, posting loading true on Loading and
 * false on either outcome before publishing into a response LiveData or into error.
 * shareContactDetails, saveBooth and saveProduct take a shorter path: loading is set before
 * subscribing, and the outcome goes to a response field or to error via ErrorResponses.toError.
 * Every subscription joins disposables, which onCleared clears.
 */
package com.torritra.viewmodels.weldetec

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.addTo
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.error.Error
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsDownloadResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.weldetec.BoothSaveRequest
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import qf.WeldeTecUseCase
import repository.ErrorResponses

class WeldeTecViewModel(private val useCase: WeldeTecUseCase) : ViewModel() {
    /**
     * Public, so code outside this class can also add subscriptions here, and onCleared will clear
     * those as well.
     */
    val disposables = CompositeDisposable()

    /**
     * Every method in this class posts true when its request starts and false on each outcome.
     */
    val loading = MutableLiveData<Boolean>()

    val analyticsResponse = MutableLiveData<CommonResponse<ExhibitorAnalyticsResponse>>()
    val activeUserResponse = MutableLiveData<CommonResponse<ExhibitorAnalyticsActiveUserResponse>>()
    val downloadResponse = MutableLiveData<CommonResponse<ExhibitorAnalyticsDownloadResponse>>()
    val exhibitorResponse = MutableLiveData<CommonResponse<ExhibitorResponse>>()
    /**
     * saveProduct posts its answer here.
     */
    val submitResponse = MutableLiveData<CommonResponse<Any>>()
    val deleteResponse = MutableLiveData<CommonResponse<Any>>()
    /**
     * shareContactDetails posts its answer here.
     */
    val updateResponse = MutableLiveData<CommonResponse<Any>>()
    /**
     * saveBooth posts its answer here.
     */
    val saveResponse = MutableLiveData<CommonResponse<Any>>()

    /**
     * Receives every failure from this class, whether built from HttpException in the load methods
     * or by ErrorResponses.toError in the save and share methods.
     */
    val error = MutableLiveData<Error>()

    // Exhibitor Analytics
    fun loadAnalytics(isExhibitorChanged: Boolean) {
        // Each stream emits Loading first, then Success or Failure
        val observable = if (!isExhibitorChanged) {
            // With the same exhibitor, getAnalytics is used; the else branch resets and reloads
            // instead.
            useCase.repository.getAnalytics().toObservable().map<WeldeTecUseCase.AnalyticsResult> {
                WeldeTecUseCase.AnalyticsResult.Success(it)
            }.onErrorReturn { WeldeTecUseCase.AnalyticsResult.Failure(it) }
                .startWith(WeldeTecUseCase.AnalyticsResult.Loading)
        } else {
            // resetAnalytics runs at once on the calling thread while the stream is being built,
            // before reloadAnalytics is subscribed on io; its return value is not used.
            useCase.repository.resetAnalytics()
            useCase.repository.reloadAnalytics().toObservable().map<WeldeTecUseCase.AnalyticsResult> {
                WeldeTecUseCase.AnalyticsResult.Success(it)
            }.onErrorReturn { WeldeTecUseCase.AnalyticsResult.Failure(it) }
                .startWith(WeldeTecUseCase.AnalyticsResult.Loading)
        }
        // Both branches yield an Observable of AnalyticsResult, so a single subscription handles
        // either one.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is WeldeTecUseCase.AnalyticsResult.Loading -> loading.postValue(true)
                    is WeldeTecUseCase.AnalyticsResult.Success -> {
                        // No doOnTerminate here; each outcome branch clears loading itself before
                        // posting its data.
                        loading.postValue(false)
                        analyticsResponse.postValue(result.data)
                    }
                    is WeldeTecUseCase.AnalyticsResult.Failure -> {
                        // Failure also clears loading before the Error is built, so the indicator
                        // stops even if nothing observes error.
                        loading.postValue(false)
                        val error = Error()
                        val throwable = result.error
                        // Same mapping as in the feed screens: HTTP failures keep the status as
                        // text (e.g. 500 becomes "500") and the reason phrase, other Exceptions
                        // get an empty code and their message.
                        if (throwable is HttpException) {
                            error.code = throwable.code().toString()
                            error.message = throwable.message()
                        } else if (throwable is Exception) {
                            error.code = ""
                            error.message = throwable.message
                        }
                        this.error.postValue(error)
                    }
                }
            }
            .addTo(disposables)
    }

    // Exhibitor Analytics Active User
    fun loadActiveUsers(request: Request<*>) {
        // Same three-state pipeline as loadAnalytics without the reload branch; Success goes to
        // activeUserResponse.
        useCase.repository.getActiveUsers(request).toObservable().map<WeldeTecUseCase.ActiveUsersResult> {
            WeldeTecUseCase.ActiveUsersResult.Success(it)
        }.onErrorReturn { WeldeTecUseCase.ActiveUsersResult.Failure(it) }
            .startWith(WeldeTecUseCase.ActiveUsersResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is WeldeTecUseCase.ActiveUsersResult.Loading -> loading.postValue(true)
                    is WeldeTecUseCase.ActiveUsersResult.Success -> {
                        loading.postValue(false)
                        activeUserResponse.postValue(result.data)
                    }
                    is WeldeTecUseCase.ActiveUsersResult.Failure -> {
                        loading.postValue(false)
                        val error = Error()
                        val throwable = result.error
                        if (throwable is HttpException) {
                            error.code = throwable.code().toString()
                            error.message = throwable.message()
                        } else if (throwable is Exception) {
                            error.code = ""
                            error.message = throwable.message
                        }
                        this.error.postValue(error)
                    }
                }
            }
            .addTo(disposables)
    }

    // Exhibitor Analytics Download
    fun downloadAnalytics(request: Request<*>) {
        // The analytics download follows the same pipeline, with Success going to
        // downloadResponse.
        useCase.repository.downloadAnalytics(request).toObservable().map<WeldeTecUseCase.DownloadResult> {
            WeldeTecUseCase.DownloadResult.Success(it)
        }.onErrorReturn { WeldeTecUseCase.DownloadResult.Failure(it) }
            .startWith(WeldeTecUseCase.DownloadResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is WeldeTecUseCase.DownloadResult.Loading -> loading.postValue(true)
                    is WeldeTecUseCase.DownloadResult.Success -> {
                        loading.postValue(false)
                        downloadResponse.postValue(result.data)
                    }
                    is WeldeTecUseCase.DownloadResult.Failure -> {
                        loading.postValue(false)
                        val error = Error()
                        val throwable = result.error
                        if (throwable is HttpException) {
                            error.code = throwable.code().toString()
                            error.message = throwable.message()
                        } else if (throwable is Exception) {
                            error.code = ""
                            error.message = throwable.message
                        }
                        this.error.postValue(error)
                    }
                }
            }
            .addTo(disposables)
    }

    // Exhibitor Analytics Exhibitors
    fun loadExhibitors(request: Request<*>) {
        // The exhibitor list follows the same pipeline, with Success going to exhibitorResponse.
        useCase.repository.getExhibitors(request).toObservable().map<WeldeTecUseCase.ExhibitorsResult> {
            WeldeTecUseCase.ExhibitorsResult.Success(it)
        }.onErrorReturn { WeldeTecUseCase.ExhibitorsResult.Failure(it) }
            .startWith(WeldeTecUseCase.ExhibitorsResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is WeldeTecUseCase.ExhibitorsResult.Loading -> loading.postValue(true)
                    is WeldeTecUseCase.ExhibitorsResult.Success -> {
                        loading.postValue(false)
                        exhibitorResponse.postValue(result.data)
                    }
                    is WeldeTecUseCase.ExhibitorsResult.Failure -> {
                        loading.postValue(false)
                        val error = Error()
                        val throwable = result.error
                        if (throwable is HttpException) {
                            error.code = throwable.code().toString()
                            error.message = throwable.message()
                        } else if (throwable is Exception) {
                            error.code = ""
                            error.message = throwable.message
                        }
                        this.error.postValue(error)
                    }
                }
            }
            .addTo(disposables)
    }

    // Share contact details with a booth (the booth profile's "share your details")
    fun shareContactDetails(request: Request<ExhibitorListRequest>) {
        // The answer goes to updateResponse, a failed call to error as in loadAnalytics.
        loading.postValue(true)
        // Here loading is raised before subscribing rather than by a Loading item, and is lowered
        // in both the success and the failure callback.
        useCase.repository.shareContactDetails(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loading.postValue(false)
                updateResponse.postValue(response)
            }, { throwable ->
                loading.postValue(false)
                // ErrorResponses.toError builds the Error here, instead of the HttpException
                // mapping used by the load methods.
                error.postValue(ErrorResponses.toError(throwable))
            })
            .addTo(disposables)
    }

    // Exhibitor Central: save the booth's information (its answer goes to saveResponse)
    fun saveBooth(request: Request<BoothSaveRequest>) = send(useCase.repository.saveBooth(request), saveResponse)

    // Exhibitor Central: save one product (its answer goes to submitResponse)
    fun saveProduct(request: Request<BoothSaveRequest>) = send(useCase.repository.saveProduct(request), submitResponse)

    /** Sends [call] as shareContactDetails does: its answer goes to [target], a failed call to error. */
    private fun send(call: Single<CommonResponse<Any>>, target: MutableLiveData<CommonResponse<Any>>) {
        // Same steps as shareContactDetails, parameterised by the call and by the LiveData that
        // receives its answer, so saveBooth and saveProduct share one implementation.
        loading.postValue(true)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loading.postValue(false)
                // postValue from the main thread still queues the value, so the target receives it
                // on a later main-loop pass.
                target.postValue(response)
            }, { throwable ->
                loading.postValue(false)
                error.postValue(ErrorResponses.toError(throwable))
            })
            .addTo(disposables)
    }

    /**
     * Disposes every subscription so that none posts into this ViewModel's LiveData after it is
     * cleared.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
