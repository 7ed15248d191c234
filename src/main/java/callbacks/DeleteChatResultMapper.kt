/*
 * Wraps the delete-chat response in Loaded; its payload is typed Any, and any error inside the
 * response is not checked here.
 */
package callbacks

import com.torritra.models.common.CommonResponse
import io.reactivex.functions.Function
import usecases.DeleteChatStateHolder

/** Turns the delete-chat answer into the Loaded state. */
object DeleteChatResultMapper : Function<CommonResponse<Any>, DeleteChatStateHolder.State> {
    override fun apply(response: CommonResponse<Any>): DeleteChatStateHolder.State =
        DeleteChatStateHolder.State.Loaded(response)
}
