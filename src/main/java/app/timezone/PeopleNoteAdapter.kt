/*
 * Lists people by full name, each with a note button labelled with the add-note string. The button
 * is wired to a k_2 built with this adapter and the bound position. Rows are inflated from the
 * activity, so they take its theme.
 */
package app.timezone

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.k_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemNotePersonBinding
import com.torritra.models.chat.Attendees

/**
 * People by name, each with a note button (k_2 case 5) that opens a note on them, on [activity]
 * (the feed detail, the contest screen or the main screen).
 */
class PeopleNoteAdapter(
    @JvmField val activity: Activity,
    @JvmField val people: List<Attendees>
) : RecyclerView.Adapter<PeopleNoteAdapter.ViewHolder>() {

    object PeopleNoteAdapterConstants {
        /**
         * A fixed 0, exposed to Java as a static field.
         */
        @JvmField val ID: Int = 0
    }

    class ViewHolder(val binding: ItemNotePersonBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemNotePersonBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val person = people[position]
        /**
         * Null name parts are left out, so a person with only a first name shows just that.
         */
        holder.binding.tvPersonName.text = listOfNotNull(person.firstName, person.lastName).joinToString(" ")
        holder.binding.btnNote.setText(R.string.ADD_NOTE)
        holder.binding.btnNote.setOnClickListener(k_2(this, position))
    }

    override fun getItemCount(): Int = people.size
}
