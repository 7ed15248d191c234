/*
 * Wraps the whole attendee-list response, unchanged, in Loaded. The response's own error field is
 * not checked here, so an answer that reports an error still arrives as Loaded.
 */
package callbacks

import com.torritra.models.chat.AttendeeResponse
import com.torritra.models.common.CommonResponse
import io.reactivex.functions.Function
import usecases.AttendeeStateHolder

/** Turns the attendee-list answer into the Loaded state. */
object AttendeeMapper : Function<CommonResponse<AttendeeResponse>, AttendeeStateHolder.State> {
    override fun apply(response: CommonResponse<AttendeeResponse>): AttendeeStateHolder.State =
        AttendeeStateHolder.State.Loaded(response)
}
