/*
 * Click listener for one entry of the chat options popup; it holds the fragment, the popup and the
 * fixed index it was created with.
 */
package chat

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import app.gif.GifPickerFragment
import com.torritra.ui.activity.main.MainActivity

/**
 * One option of [fragment]'s chat options popup, by [index]: 0 goes to the main screen, 1 blocks
 * the conversation, 2 deletes the chat. The popup closes first.
 */
class PopupItemClick(
    private val fragment: GifPickerFragment,
    private val popupWindow: PopupWindow,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The popup is dismissed before the action runs, so it is closed even when the action
        // starts another screen.
        popupWindow.dismiss()
        // Any index other than 0 or 1, negatives included, deletes the chat.
        when (index) {
            // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity instead of stacking a
            // new one.
            0 -> fragment.startActivity(
                Intent(fragment.requireContext(), MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            1 -> fragment.blockConversation()
            else -> fragment.deleteChat()
        }
    }
}
