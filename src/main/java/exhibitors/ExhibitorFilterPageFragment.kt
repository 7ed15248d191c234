/*
 * Shows one checkbox per id, labelled with the name at the same index, and records ticks into the
 * pair of lists chosen by the isTags argument; the other pair stays empty. The lists are public
 * and belong to this fragment instance, so whoever holds the page reads the selection from them
 * after the user has ticked. newInstance stores ids, names and the flag in the arguments, and
 * onViewCreated reads them back and builds an inline adapter over them.
 */
package exhibitors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.databinding.FragmentFilterPageBinding

/**
 * One page of the booths' filter sheet: the booth categories ("categories") or tags ("tags") to
 * tick, each an id with a name. What is ticked is kept in [categories] and [categoryNames], or
 * [tags] and [tagNames].
 */
class ExhibitorFilterPageFragment : Fragment() {

    companion object {
        /** A page of [ids] named [names], of tags when [isTags], else of categories. */
        @JvmStatic
        fun newInstance(ids: ArrayList<String>, names: ArrayList<String>, isTags: Boolean): ExhibitorFilterPageFragment =
            ExhibitorFilterPageFragment().also {
                // Kept in the arguments so that the fragment manager can recreate the page with
                // the same rows.
                it.arguments = Bundle().apply {
                    putStringArrayList("ids", ids)
                    putStringArrayList("names", names)
                    putBoolean("isTags", isTags)
                }
            }
    }

    /**
     * Filled only on a categories page.
     */
    val categories = ArrayList<String>()
    val categoryNames = ArrayList<String>()
    /**
     * Filled only on a tags page.
     */
    val tags = ArrayList<String>()
    val tagNames = ArrayList<String>()
    private var binding: FragmentFilterPageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pageBinding = FragmentFilterPageBinding.inflate(inflater, container, false)
        binding = pageBinding
        return pageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ids = arguments?.getStringArrayList("ids").orEmpty()
        val names = arguments?.getStringArrayList("names").orEmpty()
        // Missing arguments give a categories page with no rows.
        val isTags = arguments?.getBoolean("isTags") ?: false
        // These are aliases of the public fields, so the checkbox listener writes straight into
        // categories/categoryNames or tags/tagNames.
        val pickedIds = if (isTags) tags else categories
        val pickedNames = if (isTags) tagNames else categoryNames
        binding?.rvFilterItems?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvFilterItems?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

            override fun getItemCount() = ids.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val box = holder.itemView as CheckBox
                // The old listener is removed before the box is reset. Otherwise, setting
                // isChecked on a recycled box would fire the previous row's listener and add or
                // remove that row's id.
                box.setOnCheckedChangeListener(null)
                // Falls back to the id when names is shorter; with ids [a, b] and names [Cat], the
                // rows read "Cat" and "b".
                box.text = names.getOrNull(position) ?: ids[position]
                // The tick is restored from the picked list, so a recycled row shows the user's
                // earlier choice.
                box.isChecked = ids[position] in pickedIds
                box.setOnCheckedChangeListener { _, checked ->
                    if (checked) {
                        pickedIds.add(ids[position])
                        pickedNames.add(box.text.toString())
                    } else {
                        pickedIds.remove(ids[position])
                        // Removes the first entry equal to the label, whichever id put it there.
                        pickedNames.remove(box.text.toString())
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
