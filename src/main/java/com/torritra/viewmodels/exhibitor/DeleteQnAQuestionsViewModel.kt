/*
 * Holds the outputs for deleting Q&A questions: loading, the answer in deleteQnAQuestionResponse
 * and Boolean signals on qnaEvents. The class starts no call of its own; onCleared only empties
 * disposables.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.DeleteQnAQuestionResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import usecases.DeleteQnAQuestionsUseCase

class DeleteQnAQuestionsViewModel(val deleteQnAQuestionsUseCase: DeleteQnAQuestionsUseCase) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val deleteQnAQuestionResponse = MutableLiveData<CommonResponse<DeleteQnAQuestionResponse>>()
    val qnaEvents = PublishSubject.create<Boolean>()

    override fun onCleared() {
        disposables.clear()
    }
}
