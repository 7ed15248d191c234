/*
 * Shows a booth's name and description in a bottom sheet. newInstance stores both strings in the
 * fragment's arguments, which the framework keeps when the fragment is recreated. onViewCreated
 * reads them back after onCreateView has inflated the binding.
 */
package booth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.schedule.BaseBottomSheetFragment
import com.google.android.exoplayer2.ui.l_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.SheetBoothBinding

/** A booth's name and description, with a close button (l_2 kind 21). */
class BoothBottomSheet : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "BoothBottomSheet"

        @JvmStatic
        fun newInstance(name: String?, description: String?): BoothBottomSheet =
            BoothBottomSheet().also {
                it.arguments = Bundle().apply {
                    putString("name", name)
                    putString("description", description)
                }
            }
    }

    /**
     * This is assigned in onCreateView. Reading it any earlier throws, because the lateinit
     * property is not yet set.
     */
    lateinit var binding: SheetBoothBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetBoothBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or null argument sets null text, which a TextView shows as empty.
        binding.tvBoothName.text = arguments?.getString("name")
        binding.tvBoothDescription.text = arguments?.getString("description")
        // The label is set in code, which overrides any text the layout gives the button.
        binding.btnClose.setText(R.string.CLOSE)
        binding.btnClose.setOnClickListener(l_2(this))
    }
}
