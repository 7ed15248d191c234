/*
 * Shows read-only contest details from two objects the opener assigns before showing it. The list
 * item supplies the name and type, and the detail response supplies the attachment file names. A
 * tap on the file list opens the attachment sheet with the same detail response, and the close
 * icon has its own listener.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.l_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.LayoutContestInfoSheetBinding
import com.torritra.models.contest.ContestDetailResponse
import com.torritra.models.contest.ContestListItem

/**
 * The contest's information sheet (the contest screen's info icon): its name, type and attached
 * files, which a tap opens. [host] is the contest screen's current page; the close icon
 * dismisses (l_2 kind 12).
 */
class ContestBottomSheet(val host: Fragment? = null) : BottomSheetDialogFragment() {

    var contestListItem: ContestListItem? = null
    var contestDetailResponse: ContestDetailResponse? = null
    lateinit var binding: LayoutContestInfoSheetBinding

    companion object {
        const val TAG = "ContestInfoBottomSheetFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and assigned here, so it must not be read before onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_contest_info_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing item or field shows as empty text instead of failing.
        binding.tvContestName.text = contestListItem?.contestName ?: ""
        binding.tvContestType.text = contestListItem?.contestType ?: ""
        // A null file list becomes empty and files without a name are skipped; two named files
        // show as two lines.
        val files = contestDetailResponse?.multipleFile.orEmpty().mapNotNull { it.fileName }
        binding.tvFiles.text = files.joinToString("\n")
        // With no named files the row is hidden, so its click listener cannot fire.
        binding.tvFiles.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
        // The rules file opens from the attachment sheet (l_2 kind 13).
        binding.tvFiles.setOnClickListener {
            // Opened on parentFragmentManager, so the attachment sheet sits beside this sheet
            // rather than inside it.
            sheets.ContestAttachmentSheet.newInstance(contestDetailResponse).show(parentFragmentManager, sheets.ContestAttachmentSheet.TAG)
        }
        binding.imgClose.setOnClickListener(l_2(this))
    }
}
