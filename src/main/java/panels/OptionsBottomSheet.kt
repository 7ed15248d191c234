/*
 * A bottom sheet that builds its option list in code, one padded text row per option plus a close
 * label, and reports the index of the tapped row.
 */
package panels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.schedule.BaseBottomSheetFragment
import com.google.android.exoplayer2.ui.l_2
import com.torritra.hrtech.R

/**
 * A list of options ([options]); one tapped goes to [onOptionSelected] by position and closes the
 * sheet, as the close entry (l_2 kind 20) does.
 */
class OptionsBottomSheet(
    val options: List<String>,
    val onOptionSelected: (Int) -> Unit
) : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "OptionsBottomSheet"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Padding is 16 dp in pixels; option rows get half of it above and below, and the close
        // label gets a full padding above.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        options.forEachIndexed { index, option ->
            layout.addView(TextView(requireContext()).apply {
                text = option
                setPadding(0, padding / 2, 0, padding / 2)
                setOnClickListener {
                    // The callback runs before dismiss, so the sheet is still attached while it
                    // runs; each row's index is captured when its view is built.
                    onOptionSelected(index)
                    dismiss()
                }
            })
        }
        layout.addView(TextView(requireContext()).apply {
            setText(R.string.CLOSE)
            setPadding(0, padding, 0, 0)
            setOnClickListener(l_2(this@OptionsBottomSheet))
        })
        return layout
    }
}
