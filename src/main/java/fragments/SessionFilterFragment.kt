/*
 * Shows the sheet's category tags followed by the chosen field's tags as checkboxes, in one list
 * (shownTags) that the adapter wraps directly. updateTags refills that list in place and notifies
 * the adapter. A tick writes into the shared Tags object's isSelected. setProgressVisibility may
 * be called before the view exists; the value is kept and applied in onCreateView.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.databinding.FragmentSessionFilterBinding
import com.torritra.models.chat.FilterFields
import com.torritra.models.feeds.Tags

/**
 * One page of the filter sheet (app.schedule.FilterBottomSheet): the values of a filter field to
 * tick. The sheet loads the values (ResponseCallback code 14 hides [setProgressVisibility]'s
 * progress, builds the category tags of the field the sheet was opened for into [categoryTagList]
 * once, and hands the field's tags to [updateTags]). A tick flips the tag's isSelected.
 * Argument: ATTENDEE_CATEGORY (the fields); the sheet sets [categoryList] and [selectedTagsMap].
 */
class SessionFilterFragment : Fragment() {

    /**
     * Set in onCreateView; setProgressVisibility checks isInitialized, so it can be called before
     * that.
     */
    lateinit var binding: FragmentSessionFilterBinding

    /** The filter fields of the sheet. */
    var filterFieldList: ArrayList<FilterFields>? = null

    /** The tags chosen so far, by field (its defaultFieldName or id). */
    var selectedTagsMap: HashMap<String?, ArrayList<Tags?>>? = HashMap()

    /** The category values of the sheet's field, and their tags once built. */
    var categoryList = ArrayList<String>()
    /**
     * Copied to the front of the rows on every updateTags call.
     */
    val categoryTagList = ArrayList<Tags>()
    /**
     * Lets the sheet build categoryTagList only once.
     */
    var isCategoryLoaded = false

    /** The rows shown: the category tags, then the field's tags. */
    private val shownTags = ArrayList<Tags>()
    /**
     * Wraps shownTags itself, so notifying it after shownTags changes is enough to redraw the
     * rows.
     */
    var categoryAdapter: RecyclerView.Adapter<*>? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSessionFilterBinding.inflate(inflater, container, false)
        // A missing argument gives null; a value of another type makes the cast throw
        // ClassCastException.
        filterFieldList = arguments?.getSerializable("ATTENDEE_CATEGORY") as ArrayList<FilterFields>?
        binding.rvFilterTags.layoutManager = LinearLayoutManager(requireContext())
        categoryAdapter = TagAdapter(shownTags)
        binding.rvFilterTags.adapter = categoryAdapter
        // Applies a visibility requested before the view existed; for example, GONE set earlier
        // starts the progress hidden.
        setProgressVisibility(progressVisibility)
        return binding.root
    }

    /** The progress's visibility, kept for the view when the values come before it is made. */
    private var progressVisibility = View.VISIBLE

    /** Shows or hides the progress over the values (View.VISIBLE or View.GONE). */
    fun setProgressVisibility(visibility: Int) {
        progressVisibility = visibility
        if (::binding.isInitialized) binding.progressBar.visibility = visibility
    }

    /** Shows the category tags and then [tags], the field's values. */
    fun updateTags(tags: List<Tags>) {
        shownTags.clear()
        shownTags.addAll(categoryTagList)
        // For example, 2 category tags and 3 field tags give 5 rows with the categories first;
        // they are the same Tags objects, so ticks change the shared tags.
        shownTags.addAll(tags)
        categoryAdapter?.notifyDataSetChanged()
    }

    /** A row per tag: its title and a tick. */
    private class TagAdapter(val tags: ArrayList<Tags>) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

        class TagViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

        override fun getItemCount(): Int = tags.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
            TagViewHolder(CheckBox(parent.context))

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            val tag = tags[position]
            // Cleared first so that setting isChecked on a recycled row does not flip the previous
            // row's tag.
            holder.checkBox.setOnCheckedChangeListener(null)
            // A null title shows as an empty label.
            holder.checkBox.text = tag.title.orEmpty()
            holder.checkBox.isChecked = tag.isSelected
            holder.checkBox.setOnCheckedChangeListener { _, isChecked -> tag.isSelected = isChecked }
        }
    }
}
