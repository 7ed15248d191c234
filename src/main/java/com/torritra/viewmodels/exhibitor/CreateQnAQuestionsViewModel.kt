package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.CreateQnAQuestionResponse
import io.reactivex.disposables.CompositeDisposable
import events.FormatHolder
import usecases.CreateQnAQuestionsUseCase

/**
 * Exposes the loading flag, the created question response, a generic response and qnaEvents for
 * observers. disposables holds subscriptions.
 */
class CreateQnAQuestionsViewModel(val createQnAQuestionsUseCase: CreateQnAQuestionsUseCase) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val createQnAQuestionResponse = MutableLiveData<CommonResponse<CreateQnAQuestionResponse>>()
    val genericResponse = MutableLiveData<CommonResponse<Any>>()
    val qnaEvents = FormatHolder<Boolean>(12)

    override fun onCleared() {
    }

}
