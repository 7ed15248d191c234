/*
 * A bottom sheet that shows a booth's name, an optional category and its team members through
 * MembersAdapter, with an empty state when there are none. All its data comes in through
 * constructor parameters that have defaults, so a sheet built with no arguments shows an empty
 * list.
 */
package app.dorterex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.MembersAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.databinding.DialogExhibitorChatBinding
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.navigate.NavigateCallResponse

/**
 * Chat with a booth: the booth's name and category over the team members the user can write to.
 */
class ExhibitorChatDialog(
    val members: ArrayList<MembersItem> = ArrayList(),
    val navigateResponse: NavigateCallResponse? = null,
    val exhibitorId: Int = 0,
    val name: String = "",
    val category: String = ""
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; the views are only read after that.
     */
    lateinit var binding: DialogExhibitorChatBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogExhibitorChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvExhibitorName.text = name
        binding.tvCategory.text = category
        // An empty category hides its label instead of leaving a blank line.
        binding.tvCategory.visibility = if (category.isEmpty()) View.GONE else View.VISIBLE
        binding.rvMembers.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets its own copy of members, as a list of nullable items, so later changes
        // to members don't reach it.
        binding.rvMembers.adapter = MembersAdapter(ArrayList<MembersItem?>(members), requireContext(), requireActivity())
        // The empty state depends on members alone.
        binding.emptyLayout.visibility = if (members.isEmpty()) View.VISIBLE else View.GONE
        binding.imgClose.setOnClickListener { dismiss() }
    }

    companion object {
        val TAG: String = ExhibitorChatDialog::class.java.simpleName
    }
}
