/*
 * Bottom sheet for one lounge table, built through newInstance, which stores the table in the
 * arguments. The item getter reads it back on every access. View setup then shows the table's name
 * and the booth button. The button's click listener is set whether or not the button is visible.
 */
package lounge

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.schedule.BaseBottomSheetFragment
import com.google.android.exoplayer2.ui.e_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.SheetEventActionBinding
import java.io.Serializable

/**
 * The actions of a lounge table ([item]): when the table belongs to a booth (its sourceId not 0),
 * a button (e_2 kind 15) opens the booth's profile.
 */
class EventActionSheet : BaseBottomSheetFragment() {

    /** A table: its name and the booth it belongs to (0: none). */
    data class Item(val name: String?, val sourceId: Int) : Serializable

    companion object {
        const val TAG = "EventActionSheet"

        @JvmStatic
        fun newInstance(item: Item): EventActionSheet =
            EventActionSheet().also { it.arguments = Bundle().apply { putSerializable("item", item) } }
    }

    lateinit var binding: SheetEventActionBinding
    val item: Item
        get() = arguments?.getSerializable("item") as? Item ?: Item(null, 0)

    /**
     * requireActivity throws when the sheet is not attached.
     */
    fun getHostActivity(): Context = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetEventActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvItemName.text = item.name
        binding.exhibitorButton.setText(R.string.VIEW_BOOTH)
        // For example, sourceId 12 shows the button and 0 hides it.
        binding.exhibitorButton.visibility = if (item.sourceId != 0) View.VISIBLE else View.GONE
        binding.exhibitorButton.setOnClickListener(e_2(this))
    }
}
