/*
 * Keeps each row's EditText and its Tags entry in step: typing writes the title straight back into
 * tagsArray, and a row is disabled when its tag is not editable. Each holder remembers its
 * TextWatcher so a rebind can swap it.
 */
package adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemEditTagBinding
import com.torritra.models.feeds.Tags

/**
 * Tags the user types (a post's or a profile's), one field each; the last field's done action
 * (n_2 type 10) adds an empty one, up to ten.
 */
class TagsAdapter(
    val tagsArray: ArrayList<Tags>
) : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    class TagViewHolder(val binding: ItemEditTagBinding) : RecyclerView.ViewHolder(binding.root) {
        var watcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(ItemEditTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tagsArray[position]
        // The old watcher is removed before setText; otherwise filling the field with this row's
        // title would overwrite the title of the tag the view showed before.
        holder.watcher?.let { holder.binding.etTag.removeTextChangedListener(it) }
        holder.binding.etTag.setText(tag.title)
        holder.binding.etTag.isEnabled = tag.isEditable
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                tag.title = s?.toString()
            }
        }
        holder.watcher = watcher
        holder.binding.etTag.addTextChangedListener(watcher)
        // Only the last row reacts, checked against the position when the action fires; returning
        // false leaves the event unconsumed so the editor's default handling still runs.
        holder.binding.etTag.setOnEditorActionListener { view, _, _ ->
            if (holder.adapterPosition == tagsArray.size - 1) n_2(this, holder).onClick(view)
            false
        }
    }

    override fun getItemCount(): Int = tagsArray.size
}
