/*
 * One consumer class serves two detail screens: the private constructor takes any ViewModel, and
 * the two public ones limit it to session or speaker view models so accept can branch on the
 * owner's type.
 */
package consumers

import androidx.lifecycle.ViewModel
import com.torritra.viewmodels.session.SessionDetailViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import io.reactivex.functions.Consumer
import repository.ErrorResponses
import usecases.SessionDetailUseCase
import usecases.SpeakerUseCase

/**
 * Hands a detail call's results to the view model it was made for, on the main thread: Loading
 * turns loading on, an answer turns it off and is published (an answer with an error goes to the
 * error LiveData), and a failure is published as an error.
 */
class ResultCallback private constructor(private val viewModel: ViewModel) : Consumer<Any> {

    /**
     * Each public constructor only widens its argument; the type check in accept later picks the
     * matching branch.
     */
    constructor(viewModel: SessionDetailViewModel) : this(viewModel as ViewModel)

    constructor(viewModel: SpeakerViewModel) : this(viewModel as ViewModel)

    override fun accept(result: Any) {
        // A result of the wrong kind for the owner matches no inner branch and changes nothing; an
        // owner of neither type cannot be built.
        when (val owner = viewModel) {
            is SessionDetailViewModel -> when (result) {
                is SessionDetailUseCase.Result.Loading -> owner.loading.value = true
                is SessionDetailUseCase.Result.Success -> {
                    owner.loading.value = false
                    // An answer counts as success only when its error is null; loading is cleared
                    // first in both cases.
                    if (result.response.error == null) owner.sessionDetailResult.value = result.response
                    else owner.sessionDetailError.value = result.response.error
                }
                is SessionDetailUseCase.Result.Failure -> {
                    owner.loading.value = false
                    // A transport failure becomes an Error through ErrorResponses.toError and
                    // lands in the same LiveData as a server error.
                    owner.sessionDetailError.value = ErrorResponses.toError(result.throwable)
                }
            }
            is SpeakerViewModel -> when (result) {
                is SpeakerUseCase.SpeakerDetailResult.Loading -> owner.loading.value = true
                is SpeakerUseCase.SpeakerDetailResult.Success -> {
                    owner.loading.value = false
                    if (result.response.error == null) owner.peopleDetailResult.value = result.response
                    else owner.speakerError.value = result.response.error
                }
                is SpeakerUseCase.SpeakerDetailResult.Failure -> {
                    owner.loading.value = false
                    owner.speakerError.value = ErrorResponses.toError(result.throwable)
                }
            }
        }
    }
}
