/*
 * Inflates through data binding and labels the four radio buttons, showing the category choice
 * only when tabIndex is 0. It checks the button at currentSort's index and gives each button a
 * listener that reports its index and closes the sheet. The order of the buttons list is the sort
 * code, so reordering it changes the number the callback receives.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.LayoutSortBottomSheetBinding

/**
 * Sort choices for the people pages: 0 the default order, 1 by name, 2 by date and, on the
 * speakers page (tabIndex 0), 3 by category. It opens on [currentSort] and hands the choice to
 * [sortCallback], then closes. [className] names the calling screen; [sortLabel] is the label of
 * the configured default order, shown for choice 0 when given.
 */
class SortBottomSheet(
    val className: String = "",
    val currentSort: String = "0",
    val sortCallback: (Int) -> Unit = {},
    val tabIndex: Int = 1,
    val sortLabel: String = ""
) : BottomSheetDialogFragment() {

    lateinit var binding: LayoutSortBottomSheetBinding

    companion object {
        const val TAG = "SortBottomSheet"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_sort_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSortTitle.setText(R.string.SORT_BY)
        // An empty sortLabel falls back to the built-in default label.
        binding.rbDefault.text = sortLabel.ifEmpty { getString(R.string.SORT_DEFAULT) }
        binding.rbName.setText(R.string.NAME_)
        binding.rbDate.setText(R.string.DATE)
        binding.rbCategory.setText(R.string.CATEGORY)
        binding.rbCategory.visibility = if (tabIndex == 0) View.VISIBLE else View.GONE
        val buttons = listOf(binding.rbDefault, binding.rbName, binding.rbDate, binding.rbCategory)
        // A non-numeric currentSort counts as 0, and an out-of-range one such as "7" checks
        // nothing. With "3" and a tabIndex other than 0, the hidden category button is the one
        // checked.
        buttons.getOrNull(currentSort.toIntOrNull() ?: 0)?.isChecked = true
        buttons.forEachIndexed { index, button ->
            button.setOnClickListener {
                // The callback gets the list index: tapping "by date" passes 2.
                sortCallback(index)
                dismiss()
            }
        }
    }
}
