/*
 * Maps any failure of the delete-chat stream to Failed, carrying the Throwable itself.
 */
package callbacks

import io.reactivex.functions.Function
import usecases.DeleteChatStateHolder

/** Turns a failed delete-chat call into the Failed state. */
object DeleteChatErrorMapper : Function<Throwable, DeleteChatStateHolder.State> {
    override fun apply(error: Throwable): DeleteChatStateHolder.State = DeleteChatStateHolder.State.Failed(error)
}
