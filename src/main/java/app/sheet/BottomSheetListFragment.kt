/*
 * Base bottom sheet that inflates a paged-list layout with a vertical LinearLayoutManager and the
 * progress bar hidden. Subclasses supply the adapter and the loading. isLoading and isLastPage are
 * plain flags for the subclass and its scroll handling to set and read; nothing here changes them.
 */
package app.sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.databinding.FragmentPagedListBinding

/**
 * A list in a bottom sheet, loaded a page at a time: the callback dispatcher (its last kind)
 * shows the progress bar and asks for the next page when the user scrolls to the bottom. The rows
 * and the call come from the sheet built on it.
 */
open class BottomSheetListFragment : BottomSheetDialogFragment() {

    lateinit var layoutBottomSheetBinding: FragmentPagedListBinding

    @JvmField
    var isLoading = false

    @JvmField
    var isLastPage = false

    /** The context the sheet was attached with. */
    lateinit var hostContext: Context

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // hostContext is set only here, so reading it before onCreateView throws
        // UninitializedPropertyAccessException.
        hostContext = requireContext()
        layoutBottomSheetBinding = FragmentPagedListBinding.inflate(inflater, container, false)
        layoutBottomSheetBinding.recyclerView.layoutManager = LinearLayoutManager(hostContext)
        layoutBottomSheetBinding.progressBar.visibility = View.GONE
        return layoutBottomSheetBinding.root
    }
}
