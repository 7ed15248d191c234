/*
 * Builds its view in code, without a layout file: a vertical LinearLayout holding the hint text
 * and a close text that dismisses the sheet.
 */
package bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.schedule.BaseBottomSheetFragment
import com.torritra.hrtech.R

/**
 * Opened from the schedule's meeting row ([source], the screen it came from): a meeting is asked
 * for from someone's profile, so the sheet says where, with a close button.
 */
class ScheduleMeetingBottomSheet(val source: String) : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "ScheduleMeetingBottomSheet"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 16dp converted to pixels: at a density of 2.0 this is 32 px, and toInt truncates any
        // fraction.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        layout.addView(TextView(requireContext()).apply { setText(R.string.SCHEDULE_MEETING_HINT) })
        layout.addView(TextView(requireContext()).apply {
            setText(R.string.CLOSE)
            // Only top padding separates the close text from the hint; the layout's own padding
            // frames both.
            setPadding(0, padding, 0, 0)
            setOnClickListener { dismiss() }
        })
        return layout
    }
}
