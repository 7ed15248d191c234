/*
 * Reacts to a send-message answer for a chat host: success hands back to the host, and an error
 * shows a snackbar.
 */
package app.event

import androidx.lifecycle.Observer
import app.util.SnackbarHelper
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.DataCommonResponse

/**
 * The answer to a live chat message (kind 0, LiveChatClickListener): once it is taken the chat
 * clears its field and reads its newest messages again; a refusal shows its message.
 */
class ProductFilesFragment(
    val chat: ActionCallback,
    val kind: Int
) : Observer<CommonResponse<DataCommonResponse>> {
    override fun onChanged(response: CommonResponse<DataCommonResponse>) {
        // Skips answers that arrive while the host is detached, where requireActivity would throw.
        if (!chat.isAdded) return
        val error = response.error
        if (error == null) {
            chat.onMessageSent()
        } else {
            SnackbarHelper.showError(chat.requireActivity(), error, error.message)
        }
    }
}
