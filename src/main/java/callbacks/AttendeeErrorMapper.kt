/*
 * Maps any Throwable from the attendee-list stream to the Failed state and keeps the error so it
 * can be read later.
 */
package callbacks

import io.reactivex.functions.Function
import usecases.AttendeeStateHolder

/** Turns a failed attendee-list call into the Failed state. */
object AttendeeErrorMapper : Function<Throwable, AttendeeStateHolder.State> {
    override fun apply(error: Throwable): AttendeeStateHolder.State = AttendeeStateHolder.State.Failed(error)
}
