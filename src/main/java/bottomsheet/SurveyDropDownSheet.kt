/*
 * Lists options in a RecyclerView whose inner adapter reads options and currentChoice straight
 * from the sheet. A row shows selected when its label equals currentChoice or the option is marked
 * selected, so more than one row can show selected. The listener is optional and set after
 * construction.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.R
import com.torritra.models.survey.Option

/**
 * The choices of a drop-down survey question, as a bottom sheet titled [title]; the row matching
 * [currentChoice] shows selected. Picking a row hands the option and its text to
 * [optionSelectedListener] and closes the sheet.
 */
class SurveyDropDownSheet(
    val title: String,
    val options: List<Option>?,
    val currentChoice: String,
) : BottomSheetDialogFragment() {
    /**
     * May stay null; a tap then only closes the sheet.
     */
    var optionSelectedListener: OptionSelectedListener? = null

    fun interface OptionSelectedListener {
        fun onOptionSelected(option: Option, label: String)
    }

    companion object {
        const val TAG = "SurveyDropDownSheet"

        /** The text a drop-down option without a name shows (its 1-based position). */
        fun optionLabel(position: Int): String = (position + 1).toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_survey_drop_down, container, false)
        // The layout must contain tvSheetTitle and rvOptions; the !! makes a missing view fail at
        // once.
        view.findViewById<TextView>(R.id.tvSheetTitle)!!.text = title
        val list = view.findViewById<RecyclerView>(R.id.rvOptions)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = OptionRows()
        return view
    }

    private inner class OptionRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(R.layout.item_survey_drop_down_option, parent, false)
            return object : RecyclerView.ViewHolder(row) {}
        }

        /**
         * A null options list gives an empty sheet, so the !! in onBindViewHolder is only reached
         * when the list exists.
         */
        override fun getItemCount(): Int = options?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val option = options!![position]
            // Unnamed options fall back to their position: the third row, at position 2, shows
            // "3".
            val label = option.name ?: optionLabel(position)
            val text = holder.itemView.findViewById<TextView>(R.id.tvOption)!!
            text.text = label
            // Matching is by label text. A currentChoice of "3" therefore also selects an unnamed
            // third option, and two options with the same name both show selected.
            text.isSelected = label == currentChoice || option.isSelected
            holder.itemView.setOnClickListener {
                optionSelectedListener?.onOptionSelected(option, label)
                // The listener runs before dismiss, so it receives the choice while the sheet is
                // still attached.
                dismiss()
            }
        }
    }
}
