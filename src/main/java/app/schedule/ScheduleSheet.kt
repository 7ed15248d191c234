/*
 * Holds the binding only between onCreateView and onDestroyView. In onViewCreated it attaches a
 * plain adapter with one text row per label, and each row reports its position to listener. The
 * close icon and a cancel by back press or outside tap both report onClose. labels and listener
 * are plain fields, so newInstance sets them on a new sheet before it is shown.
 */
package app.schedule

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.databinding.LayoutLoggedInUsersSheetBinding

/**
 * A bottom sheet that lists names to pick one from (the users logged in to other events); the pick
 * and the close button go to listener.
 */
class ScheduleSheet : BottomSheetDialogFragment() {

    /** What the sheet reports: the picked position, or that it was closed without a pick. */
    interface Listener {
        fun onSelect(position: Int)
        fun onClose()
    }

    var listener: Listener? = null
    var labels: List<String> = emptyList()

    /**
     * Cleared in onDestroyView, so the sheet does not keep the destroyed view hierarchy.
     */
    private var binding: LayoutLoggedInUsersSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = LayoutLoggedInUsersSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when there is no binding, so nothing is wired to a view that is gone.
        val sheetBinding = binding ?: return
        // The close icon only notifies; dismissing the sheet is left to the listener.
        sheetBinding.imgClose.setOnClickListener { listener?.onClose() }
        sheetBinding.usersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        sheetBinding.usersRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
                ) {}

            // Reads the labels field on each call instead of keeping a copy taken at setup.
            override fun getItemCount(): Int = labels.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = labels[position]
                // adapterPosition is read at click time, not captured at bind time, so a row
                // rebound elsewhere reports where it is now. It is -1 (NO_POSITION) while the row
                // is being removed.
                holder.itemView.setOnClickListener { listener?.onSelect(holder.adapterPosition) }
            }
        }
    }

    /**
     * A cancel reports onClose just as the close icon does, so the listener sees both ways of
     * leaving without a pick.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onClose()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "ScheduleSheet"

        @JvmStatic
        fun newInstance(labels: List<String>, listener: Listener): ScheduleSheet =
            ScheduleSheet().also {
                it.labels = labels
                it.listener = listener
            }
    }
}
