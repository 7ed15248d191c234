/*
 * Shows a contest's name, taken from the item in its arguments, and, once the view model answers,
 * the file names of that contest's detail, one per line. newInstance stores the item, onCreateView
 * reads it back, and onViewCreated uses it for both the name and the request's contest id. A
 * progress bar shows from the request until the first answer. The binding is dropped in
 * onDestroyView, so the observer reaches views only through the nullable binding.
 */
package app.contest.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.event.BaseFragment
import com.torritra.hrtech.databinding.FragmentPostContestListBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestDetailResponse
import com.torritra.models.contest.ContestListItem
import com.torritra.models.contest.ContestRequest
import com.torritra.viewmodels.contest.ContestViewModel

/**
 * A contest's information page (contest.ContestInfoFragment names it), opened from the contest
 * page's description: the contest ("ContestDataItem")'s name and attached files, with the detail
 * loaded through ContestViewModel into [contestDetailResponse]. The contest screen's info icon
 * (d_2 kind 6) shows both in the contest's info sheet.
 */
class PostContestListFragment : BaseFragment() {

    companion object {
        const val TAG = "PostContestListFragment"

        @JvmStatic
        fun newInstance(item: ContestListItem?): PostContestListFragment =
            PostContestListFragment().also {
                // The key must match the one onCreateView reads. A null item is stored as is,
                // which leaves the name blank and the request's contest id null.
                it.arguments = Bundle().apply { putParcelable("ContestDataItem", item) }
            }
    }

    private val contestViewModel: ContestViewModel by viewModels()
    var binding: FragmentPostContestListBinding? = null
    var contestListItem: ContestListItem? = null
    var contestDetailResponse: ContestDetailResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listBinding = FragmentPostContestListBinding.inflate(inflater, container, false)
        binding = listBinding
        contestListItem = arguments?.getParcelable("ContestDataItem")
        return listBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listBinding = binding ?: return
        listBinding.tvContestName.text = contestListItem?.contestName ?: ""
        listBinding.progressBar.visibility = View.VISIBLE
        // Observed with the view's lifecycle, so answers that arrive after onDestroyView do not
        // reach this view. The bar hides on every answer, including one without data.
        contestViewModel.contestDetail.observe(viewLifecycleOwner) { response ->
            binding?.progressBar?.visibility = View.GONE
            // An answer without success data keeps the last detail and file list as they were.
            val detail = response?.success?.data ?: return@observe
            contestDetailResponse = detail
            // Files without a name are skipped, so files "a.pdf", unnamed and "b.png" show as two
            // lines.
            binding?.tvContestFiles?.text = detail.multipleFile.orEmpty().mapNotNull { it.fileName }.joinToString("\n")
        }
        // Sent after the observer is attached, so the answer to this request reaches it.
        contestViewModel.loadContestDetail(Request(Payload(ContestRequest().apply { contestId = contestListItem?.id })))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
