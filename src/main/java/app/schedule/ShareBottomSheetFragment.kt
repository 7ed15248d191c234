/*
 * newInstance stores the title and text in the arguments; onViewCreated shows them and dims the OK
 * button when the text is empty. The share itself waits until the sheet closes. dismiss records
 * from the button's alpha whether to share, and onDismiss, once the dialog is gone, sends a
 * plain-text send intent through the system chooser via hostContext. This order matters because
 * shared is set only in dismiss.
 */
package app.schedule

import android.content.Intent
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.d_2
import com.torritra.hrtech.databinding.LayoutShareSheetBinding

/**
 * Shares a text (a session's or an event's link): the sheet shows it, and its share button (d_2
 * kind 18) closes the sheet, which then hands the text to the system's share chooser. The button
 * answers only at full alpha, that is once there is a text.
 */
class ShareBottomSheetFragment : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "ShareBottomSheetFragment"

        /** A sheet sharing [text] under [title]. */
        @JvmStatic
        fun newInstance(title: String?, text: String?): ShareBottomSheetFragment =
            ShareBottomSheetFragment().also {
                it.arguments = Bundle().apply {
                    putString("title", title)
                    putString("text", text)
                }
            }
    }

    lateinit var layoutBottomSheetBinding: LayoutShareSheetBinding
    /**
     * Set in dismiss and read in onDismiss. Any call to dismiss with the button at full alpha
     * counts as a share; a cancel that never goes through dismiss leaves it false.
     */
    private var shared = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBottomSheetBinding = LayoutShareSheetBinding.inflate(inflater, container, false)
        return layoutBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = arguments?.getString("text").orEmpty()
        layoutBottomSheetBinding.shareTitle.text = arguments?.getString("title")
        layoutBottomSheetBinding.shareText.text = text
        layoutBottomSheetBinding.applyButton.setText(android.R.string.ok)
        // The alpha also acts as the flag that dismiss reads: 0.5 for an empty text means there is
        // no share.
        layoutBottomSheetBinding.applyButton.alpha = if (text.isEmpty()) 0.5f else 1f
        layoutBottomSheetBinding.applyButton.setOnClickListener(d_2(this))
    }

    override fun dismiss() {
        // With a text such as "x" the alpha is 1, so shared becomes true; with an empty text, 0.5
        // fails the check.
        shared = layoutBottomSheetBinding.applyButton.alpha >= 1f
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val text = arguments?.getString("text")
        // The text is checked again here, so a null or empty argument never opens a chooser.
        if (shared && !text.isNullOrEmpty()) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // When hostContext is null, nothing is started.
            hostContext?.startActivity(Intent.createChooser(send, arguments?.getString("title")))
        }
    }
}
