/*
 * Turns each emission of a profile-section stream into view model updates according to its runtime
 * type: a LoadingState, a CommonResponse answer or a Throwable. LiveData values are set directly,
 * so emissions must arrive on the main thread.
 */
package app.consumers

import app.network.state.LoadingState
import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.TicketInvoiceResponse
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.reactivex.functions.Consumer
import repository.ErrorResponses

/**
 * Puts where a profile-section call stands into the view model: loading, then the tickets and
 * invoice (or the answer's error), or the failure. [id] is the optimised build's merged-class id.
 */
class ProfileSectionsResultConsumer(val viewModel: ProfileSectionsViewModel, @Suppress("UNUSED_PARAMETER") id: Int) : Consumer<Any> {
    override fun accept(item: Any) {
        // Any other emitted type is ignored and leaves loading as it was.
        when (item) {
            is LoadingState -> viewModel.loading.value = true
            is CommonResponse<*> -> {
                // Loading is cleared for both outcomes of an answer before the data or the error
                // is posted.
                viewModel.loading.value = false
                val error = item.error
                // With no error, the data is posted as TicketInvoiceResponse, or null when success
                // or its data is missing. Otherwise only the error is posted and the previous
                // invoice stays.
                if (error == null) viewModel.ticketInvoiceResponse.value = item.success?.data as TicketInvoiceResponse?
                else viewModel.error.value = error
            }
            is Throwable -> {
                viewModel.loading.value = false
                // A thrown failure is turned into the same Error type the server answers use.
                viewModel.error.value = ErrorResponses.toError(item)
            }
        }
    }
}
