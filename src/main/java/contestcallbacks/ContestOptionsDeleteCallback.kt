/*
 * Publishes the delete answer unchanged in deleteResponse, leaving observers to tell success from
 * error by the answer's own fields.
 */
package contestcallbacks

import com.torritra.models.common.CommonResponse
import com.torritra.viewmodels.contest.ContestOptionsViewModel
import io.reactivex.functions.Consumer

/**
 * Publishes the answer to deleting a contest entry (an error answer included) in
 * ContestOptionsViewModel.deleteResponse on the main thread. kind is the dispatch code its callers
 * give (1, delete); there is no other kind.
 */
class ContestOptionsDeleteCallback(private val viewModel: ContestOptionsViewModel, private val kind: Int) :
    Consumer<CommonResponse<Any>> {

    /**
     * Only emitted answers reach accept; a stream error is not a value and never arrives here.
     */
    override fun accept(response: CommonResponse<Any>) {
        viewModel.deleteResponse.value = response
    }
}
