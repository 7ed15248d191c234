/*
 * Holds only the states of a message send: Loading, Loaded with the server's send response, or
 * Failed with the thrown error.
 */
package app.data

import com.torritra.models.chat.SendMessageResponse
import com.torritra.models.common.CommonResponse

/** Sending a chat message: where the send stands (loading, answered, or failed), as DispatchListener hands it to the view model. */
class ExhibitorDetailFragment {

    sealed class Result {
        object Loading : Result()
        class Loaded(@JvmField val response: CommonResponse<SendMessageResponse>) : Result()
        class Failed(@JvmField val error: Throwable) : Result()
    }
}
