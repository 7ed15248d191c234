/*
 * A bottom sheet that shows the first file attached to a contest. newInstance stores the contest
 * detail in the fragment's arguments as a Serializable, and contestDetail reads it back on every
 * access, so the value survives the sheet being recreated. onViewCreated fills in the file name
 * and passes the sheet itself to l_2 as the open button's listener.
 */
package sheets

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.schedule.BaseBottomSheetFragment
import com.google.android.exoplayer2.ui.l_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.SheetContestAttachmentBinding
import com.torritra.models.contest.ContestDetailResponse

/**
 * A contest's attached file ([contestDetail]'s first file): its name, and a button (l_2 kind 13)
 * that opens it in the browser.
 */
class ContestAttachmentSheet : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "ContestAttachmentSheet"

        @JvmStatic
        fun newInstance(detail: ContestDetailResponse?): ContestAttachmentSheet =
            ContestAttachmentSheet().also { it.arguments = Bundle().apply { putSerializable("contestDetail", detail) } }
    }

    lateinit var binding: SheetContestAttachmentBinding
    /**
     * Read from arguments on every access. It is null when the sheet was made without newInstance
     * or the stored object is not a ContestDetailResponse.
     */
    val contestDetail: ContestDetailResponse?
        get() = arguments?.getSerializable("contestDetail") as? ContestDetailResponse

    fun hostActivity(): Activity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetContestAttachmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first file counts; a null detail, a null list and an empty list all leave file
        // null.
        val file = contestDetail?.multipleFile?.firstOrNull()
        binding.tvAttachmentName.text = file?.fileName
        binding.btnOpenAttachment.setText(R.string.OPEN)
        // With no file name the button is disabled. For example, an empty multipleFile list shows
        // an empty name and a button that cannot be tapped.
        binding.btnOpenAttachment.isEnabled = file?.fileName != null
        binding.btnOpenAttachment.setOnClickListener(l_2(this))
    }
}
