package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.exoplayer2.ui.d_2

/**
 * A bottom sheet that shows one message with a close button; the button (d_2 kind 17) dismisses
 * it.
 */
class BottomSheetDismissFragment : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "BottomSheetDismissFragment"

        /** A sheet showing [message]. */
        @JvmStatic
        fun newInstance(message: String?): BottomSheetDismissFragment =
            BottomSheetDismissFragment().also {
                it.arguments = Bundle().apply { putString("message", message) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        layout.addView(TextView(requireContext()).apply { text = arguments?.getString("message") })
        layout.addView(TextView(requireContext()).apply {
            text = getString(android.R.string.ok)
            setPadding(0, padding, 0, 0)
            setOnClickListener(d_2(this@BottomSheetDismissFragment))
        })
        return layout
    }
}
