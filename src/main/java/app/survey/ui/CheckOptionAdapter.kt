/*
 * Lists a question's options as check boxes. Each box's state lives in its Option's isSelected, so
 * it survives recycling and rebinding. A tap flips that option's flag and passes every selected
 * option, in list order, to onSelectionChanged.
 */
package app.survey.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.models.survey.Option

/**
 * The choices of a multiple-choice survey question: a tap turns that option on or off and hands
 * the options chosen so far to [onSelectionChanged].
 */
class CheckOptionAdapter(
    val options: List<Option>,
    val onSelectionChanged: (List<Option>) -> Unit,
) : RecyclerView.Adapter<CheckOptionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cbOption = view.findViewById<CheckBox>(R.id.cbOption)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_survey_check_option, parent, false))

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        holder.cbOption.text = option.name
        // Read from the model on every bind, so a recycled check box never shows another row's
        // state.
        holder.cbOption.isChecked = option.isSelected
        holder.cbOption.setOnClickListener {
            // The flag is flipped on the model rather than read from the check box. For example,
            // with options A, B and C and only A on, tapping C reports [A, C].
            option.isSelected = !option.isSelected
            onSelectionChanged(options.filter { it.isSelected })
        }
    }
}
