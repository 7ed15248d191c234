/*
 * Builds the sheet's view in code: a padded vertical column with one text row per name in the
 * "filters" argument list written by newInstance, then an OK row whose click listener is built
 * from this fragment.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.exoplayer2.ui.d_2

/**
 * A sheet listing the filters applied, by name, with a close button (d_2 kind 19 dismisses it).
 */
class FilterBottomSheetFragment : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "FilterBottomSheetFragment"

        /** A sheet listing [filters]. */
        @JvmStatic
        fun newInstance(filters: ArrayList<String>): FilterBottomSheetFragment =
            FilterBottomSheetFragment().also {
                // The key must match the one read in onCreateView, or the list is not found there.
                it.arguments = Bundle().apply { putStringArrayList("filters", filters) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is 16 dp in pixels. At density 2.0 it is 32 px, used on every side and as the OK
        // row's top gap.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // With no arguments or no list, only the OK row appears.
        arguments?.getStringArrayList("filters")?.forEach { name ->
            layout.addView(TextView(requireContext()).apply { text = name })
        }
        layout.addView(TextView(requireContext()).apply {
            text = getString(android.R.string.ok)
            setPadding(0, padding, 0, 0)
            setOnClickListener(d_2(this@FilterBottomSheetFragment))
        })
        return layout
    }
}
