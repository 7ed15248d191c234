/*
 * Stateless singleton RxJava function: the invoice-download response is wrapped whole in
 * UserRepository.State.Success, and none of its fields are read or checked.
 */
package app.mappers

import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import io.reactivex.functions.Function
import repository.UserRepository

/** Turns the ticket-invoice download answer into its answered state. */
object InvoiceResponseMapper : Function<CommonResponse<BriefcaseFileDownloadResponse>, UserRepository.State> {

    /** The mapper, under the name the Java callers read. */
    @JvmField
    val instance: InvoiceResponseMapper = this

    /**
     * No field is inspected, so the whole response object travels inside Success for the state's
     * reader to unpack.
     */
    override fun apply(response: CommonResponse<BriefcaseFileDownloadResponse>): UserRepository.State =
        UserRepository.State.Success(response)
}
