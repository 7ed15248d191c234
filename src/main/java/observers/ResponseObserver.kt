/*
 * One consumer type serves two view models. The private constructor stores the view model as Any,
 * and accept dispatches first on its runtime type, then on the state type of that view model's use
 * case.
 */
package observers

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Success
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import com.torritra.viewmodels.exhibitor.SubmitQnAAnswersViewModel
import io.reactivex.functions.Consumer
import repository.ErrorResponses
import usecases.ExhibitorTeamMemberUseCase
import usecases.SubmitQnAAnswerUseCase

/**
 * Hands the states of a booth load to the view model it was made for: Loading turns loading on;
 * an answer, a kept copy (wrapped like an answer) or a failure (as an answer whose error carries
 * the failure's code and message) goes to the view model's response, and turns loading off.
 */
class ResponseObserver private constructor(private val viewModel: Any) : Consumer<Any> {

    /**
     * Only these typed constructors are public, so a consumer can be built only for a view model
     * that accept knows how to handle.
     */
    constructor(viewModel: ExhibitorTeamMemberViewModel) : this(viewModel as Any)

    constructor(viewModel: SubmitQnAAnswersViewModel) : this(viewModel as Any)

    override fun accept(state: Any) {
        // A state of the other use case's type, or any other object, matches no branch and is
        // ignored without notice.
        when (val vm = viewModel) {
            is ExhibitorTeamMemberViewModel -> when (state) {
                is ExhibitorTeamMemberUseCase.Result.Loading -> vm.loading.value = true
                is ExhibitorTeamMemberUseCase.Result.Loaded -> {
                    vm.loading.value = false
                    vm.response.value = state.response
                }
                is ExhibitorTeamMemberUseCase.Result.Cached -> {
                    vm.loading.value = false
                    // Cached data is wrapped in a success response, so observers of response need
                    // no separate path for it.
                    vm.response.value = CommonResponse(success = Success(data = state.data))
                }
                is ExhibitorTeamMemberUseCase.Result.Failed -> {
                    vm.loading.value = false
                    // Failures therefore arrive on the same response value as answers.
                    vm.response.value = ErrorResponses.toResponse(state.throwable)
                }
            }
            is SubmitQnAAnswersViewModel -> when (state) {
                is SubmitQnAAnswerUseCase.Result.Loading -> vm.loading.value = true
                is SubmitQnAAnswerUseCase.Result.Loaded -> {
                    vm.loading.value = false
                    vm.response.value = state.response
                }
                is SubmitQnAAnswerUseCase.Result.Failed -> {
                    vm.loading.value = false
                    vm.response.value = ErrorResponses.toResponse(state.throwable)
                }
            }
        }
    }
}
