/*
 * A bottom sheet that displays a title and a description passed to its constructor. The texts are
 * bound and their visibility is decided once, in onCreateView. Both are constructor properties
 * with empty defaults, so a sheet rebuilt through the no-argument constructor shows neither.
 */
package sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.databinding.LayoutInfoSheetBinding

/**
 * A sheet that shows a piece of information: its [title] and [description] (either may be
 * empty, and then is not shown); the close icon dismisses it.
 */
class InfoSheetFragment(
    val title: String = "",
    val description: String = ""
) : BottomSheetDialogFragment() {

    lateinit var binding: LayoutInfoSheetBinding

    companion object {
        val TAG: String = InfoSheetFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutInfoSheetBinding.inflate(inflater, container, false)
        binding.txtTitle.text = title
        // Only an empty string hides a field: a title of " " stays visible even though it looks
        // blank.
        binding.txtTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.txtDescription.text = description
        binding.txtDescription.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
        binding.imgClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
