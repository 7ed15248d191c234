/*
 * Lists a question's options as radio buttons, each checked from its Option's isSelected. Every
 * button gets a k_2 built with this adapter and the row's position. options and onOptionSelected
 * are JvmField, so they are read as plain fields from Java.
 */
package app.survey.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.k_2
import com.torritra.hrtech.R
import com.torritra.models.survey.Option

/**
 * The choices of a single-choice survey question: a tap selects that option alone and hands it
 * to [onOptionSelected] (through the merged click listener k_2, code 13).
 */
class OptionAdapter(
    @JvmField val options: List<Option>,
    @JvmField val onOptionSelected: (Option) -> Unit,
) : RecyclerView.Adapter<OptionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rbOption = view.findViewById<RadioButton>(R.id.rbOption)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_survey_option, parent, false))

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        // An option without a name is labelled by its 1-based place; for example, the third row
        // shows 3.
        holder.rbOption.text = option.name ?: (position + 1).toString()
        // Taken from the model on each bind, so a recycled button shows its current option's
        // state.
        holder.rbOption.isChecked = option.isSelected
        holder.rbOption.setOnClickListener(k_2(this, position))
    }
}
