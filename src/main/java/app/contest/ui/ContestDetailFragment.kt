/*
 * Shows one contest's detail page. onCreateView inflates the layout and reads the list item and
 * status from the arguments; onViewCreated wires the entries list, pull-to-refresh, the
 * participate button and the info link, then calls reload. reload asks the contest view model for
 * the detail and observes it once per view; a good answer fills the description and calls
 * loadEntries. loadEntries requests the first page of entries and, once per view, observes the
 * entries, like and comment answers. Each entries answer swaps in a fresh adapter, and
 * onDestroyView resets the once-per-view flags so a recreated view subscribes again.
 */
package app.contest.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.BaseFragment
import app.schedule.DeferredAction
import bindings.ContestBinding
import com.google.android.exoplayer2.ui.e_2
import com.torritra.enumeration.ContestStatus
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestDetailResponse
import com.torritra.models.contest.ContestListItem
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.viewmodels.contest.ContestViewModel
import com.torritra.viewmodels.feed.FeedViewModel
import survey.ui.SurveyRefreshListener
import syvidex.ContestCardAdapter
import syvidex.SyviDexAdapter

/**
 * One contest: its name and details, a button to take part (the entry or response form,
 * e_2 kind 19) and its entries. The detail comes from the contest-detail call; pulling down
 * reloads it (SurveyRefreshListener kind 6). Entries are liked, commented and reported through
 * SyviDexAdapter and the merged listeners; on an ENDED contest the button is hidden.
 */
class ContestDetailFragment : BaseFragment(), app.schedule.CommentEditDialog.CommentListener {

    companion object {
        const val TAG = "ContestDetailFragment"
        const val DEFAULT_VALUE = 0
        const val CONSTANT = 0

        @JvmField
        var companionMarker = 0
    }

    /**
     * Scoped to the fragment by viewModels(), so its answers outlive the view, while the observers
     * below are tied to viewLifecycleOwner.
     */
    val contestViewModel: ContestViewModel by viewModels()
    val contestOptionsViewModel: com.torritra.viewmodels.contest.ContestOptionsViewModel by viewModels()
    /**
     * Holds the Lazy itself rather than delegating to it, so every use goes through .value, which
     * creates the view model on first access.
     */
    val feedViewModel: Lazy<FeedViewModel> = viewModels()

    /**
     * Set in onCreateView; every later use goes through a null check.
     */
    @JvmField
    var binding: ContestBinding? = null

    /** The detail layout's binding; the delete confirmation reloads the detail while it is set. */
    val contestDetailBinding: ContestBinding?
        get() = binding

    /**
     * Captured in onCreateView; the info link, the refresh callback and the entry screen reach the
     * navigation activity through hostActivity.
     */
    var hostActivity: Activity? = null
    var hostContext: Context? = null
    var contestListItem: ContestListItem? = null
    var contestItem: ResponseContestItem? = null
    var selectedContestItem: ResponseContestItem? = null
    /**
     * The last detail that came back without an error; a failed reload leaves it as it was.
     */
    var contestDetail: ContestDetailResponse? = null
    /**
     * Taken from the list item's contestType, or empty when there is no item.
     */
    var contestType = ""
    /**
     * Compared case-insensitively with ENDED to decide whether the participate button shows.
     */
    var contestStatus = ""
    var isNewPost = false
    var observing = false

    /** The event's navigation, handed to the likes sheet. */
    var likesCallback: NavigateCallResponse? = null

    @JvmField
    var contestAdapter: ContestCardAdapter? = null
    var syviDexAdapter: SyviDexAdapter? = null

    /** Paging and filter state, cleared by a pull-to-refresh before the reload. */
    @JvmField
    var page = 0
    @JvmField
    var offset = 0
    @JvmField
    var count = 0
    @JvmField
    var contests: List<ResponseContestItem>? = null
    @JvmField
    var categories: List<String>? = null
    @JvmField
    var winners: List<ResponseContestItem>? = null
    @JvmField
    var filter: String? = null
    @JvmField
    var rounds: List<String>? = null
    @JvmField
    var entries: List<ResponseContestItem>? = null
    @JvmField
    var tags: List<String>? = null
    @JvmField
    var sortOrder: String? = null

    /**
     * Guard flags, so reload and loadEntries, which run many times, attach their observers only
     * once per view. Without them each call would add another observer, and every like or comment
     * answer would start one loadEntries per observer.
     */
    private var detailObserved = false
    private var entriesObserved = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        val contestBinding: ContestBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_contest_detail, container, false)
        binding = contestBinding
        hostActivity = requireActivity()
        hostContext = requireContext()
        // The list item is a Parcelable under "ContestDataItem"; without it the name shows blank
        // and the requests carry a null contestId.
        contestListItem = arguments?.getParcelable("ContestDataItem")
        // Empty when absent, which never matches ENDED, so the button stays visible.
        contestStatus = arguments?.getString("contestStatus") ?: ""
        contestType = contestListItem?.contestType ?: ""
        return contestBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView always sets binding before this runs, so the return is only a guard.
        val contestBinding = binding ?: return
        contestBinding.tvContestName.text = contestListItem?.contestName ?: ""
        contestBinding.rvEntries.layoutManager = LinearLayoutManager(requireContext())
        // This first adapter starts empty; it is replaced by a new one whenever an entries page
        // arrives.
        syviDexAdapter = SyviDexAdapter(requireActivity(), requireContext(), this, null, null)
        contestBinding.rvEntries.adapter = syviDexAdapter
        contestBinding.swipeRefreshLayout.setOnRefreshListener(SurveyRefreshListener(this))
        contestBinding.btnParticipate.setOnClickListener(e_2(this))
        // The description opens the contest's information page, whose info icon shows its rules files.
        contestBinding.tvContestInfo.setOnClickListener {
            (hostActivity as? ContestNavigationActivity)?.fragmentNavigator
                ?.show(PostContestListFragment.newInstance(contestListItem), PostContestListFragment.TAG, true)
        }
        // A case-insensitive match, so "ended" hides the button just as "ENDED" does.
        contestBinding.btnParticipate.visibility =
            if (contestStatus.equals(ContestStatus.ENDED.toString(), true)) View.GONE else View.VISIBLE
        // A posted response brings the user back here, where the feed loads again.
        (hostActivity as? ContestNavigationActivity)?.feedRefreshListener =
            ContestNavigationActivity.FeedRefreshListener { (hostActivity as? ContestNavigationActivity)?.fragmentNavigator?.navigateBack(false) }
        // The first load runs after all listeners are set, when viewLifecycleOwner already exists
        // for the observers reload attaches.
        reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers end with the view; a view made again (back from the post form) observes anew.
        detailObserved = false
        entriesObserved = false
    }

    /** Loads the contest's detail again. */
    fun reload() {
        // The spinner shows on every reload, including a pull-to-refresh, and only the detail
        // observer hides it.
        binding?.progressBar?.visibility = View.VISIBLE
        // The request carries a ContestRequest holding just the contest id, wrapped in Payload and
        // Request.
        contestViewModel.loadContestDetail(Request(Payload(ContestRequest().apply {
            contestId = contestListItem?.id
        })))
        // The request goes out before the observer is attached. Because LiveData hands its latest
        // value to a new active observer, an answer the view model already holds is delivered as
        // well.
        if (!detailObserved) {
            detailObserved = true
            contestViewModel.contestDetail.observe(viewLifecycleOwner) { response ->
                binding?.progressBar?.visibility = View.GONE
                binding?.swipeRefreshLayout?.isRefreshing = false
                val detail = response?.success?.data
                // An answer is good only with no error and non-null data. For example, a success
                // with null data shows the empty view with the generic message, because its error
                // is null.
                if (response?.error == null && detail != null) {
                    contestDetail = detail
                    binding?.tvContestInfo?.text = detail.description
                    binding?.listContainer?.visibility = View.VISIBLE
                    binding?.emptyView?.visibility = View.GONE
                    // Entries load only after a good detail, so a failed detail keeps the old
                    // entries but hides their container.
                    loadEntries()
                } else {
                    binding?.listContainer?.visibility = View.GONE
                    binding?.emptyView?.visibility = View.VISIBLE
                    // The server's message when there is one, otherwise the generic string.
                    binding?.tvEmpty?.text = response?.error?.message ?: getString(R.string.SOMETHING_WENT_WRONG)
                }
            }
        }
    }

    /** The contest's entries feed, newest first (the first page), into the entries list. */
    fun loadEntries() {
        // Always the first page of ten entries; nothing here asks for a later page.
        contestViewModel.loadQuizContests(Request(Payload(ContestRequest().apply {
            contestId = contestListItem?.id
            page = 0
            limit = 10
        })))
        if (!entriesObserved) {
            entriesObserved = true
            // A liked entry: the feed loads again with its new count.
            feedViewModel.value.likeResponse.observe(viewLifecycleOwner) { if (it?.error == null) loadEntries() }
            // A comment posted on an entry: the feed loads again with its new count; a refusal is shown.
            feedViewModel.value.contestCommentResponse.observe(viewLifecycleOwner) {
                // A null answer has a null error too, so it also reloads the entries. Only a
                // non-null error goes to the message helper.
                if (it?.error == null) loadEntries() else app.util.SnackbarHelper.showMessage(requireActivity(), it.error, null)
            }
            // Each page replaces the list: a new adapter holding only these items is set on the
            // RecyclerView rather than added to the old one.
            contestViewModel.responseContests.observe(viewLifecycleOwner) { response ->
                val items = response?.success?.data?.responseList ?: return@observe
                // An answer without a list returned just above, so an error or empty answer leaves
                // the previous entries on screen.
                val adapter = SyviDexAdapter(requireActivity(), requireContext(), this, null, null)
                adapter.addContestItems(items)
                syviDexAdapter = adapter
                binding?.rvEntries?.adapter = adapter
            }
        }
    }

    /** Opens the entry [item] with the comments on it (ContestDetailFragment2). */
    fun openEntry(item: com.torritra.models.contest.ResponseContestItem) {
        (hostActivity as? ContestNavigationActivity)?.fragmentNavigator
            ?.show(ContestDetailFragment2.newInstance(item), ContestDetailFragment2.TAG, true)
    }

    /** Closes the contest screen a moment after a finished action (DeferredAction 12). */
    fun closeLater() {
        // Runs on the main thread 300 ms later, and the DeferredAction holds a reference to this
        // fragment until then.
        Handler(Looper.getMainLooper()).postDelayed(DeferredAction(this), 300L)
    }

    /**
     * An entry's menu under its more icon [anchor]: delete (asks first) and report, each handled by
     * PopupActionClickListener kind 2 for the entry [item] at [position].
     */
    fun showEntryMenu(anchor: android.view.View, position: Int, item: com.torritra.models.contest.ResponseContestItem) {
        // A plain vertical LinearLayout is the popup's content, with one TextView row per action.
        val menu = android.widget.LinearLayout(requireContext())
        menu.orientation = android.widget.LinearLayout.VERTICAL
        // -2 is WRAP_CONTENT for both width and height; the last argument makes the popup
        // focusable.
        val popupWindow = android.widget.PopupWindow(menu, -2, -2, true)
        for (label in listOf(R.string.DELETE, R.string.REPORT)) {
            val entry = android.widget.TextView(requireContext())
            // 12 dp converted to pixels for the screen's density, applied to all four sides.
            val padding = app.util.SnackbarHelper.dpToPx(resources, 12)
            entry.setPadding(padding, padding, padding, padding)
            entry.text = getString(label)
            // Both rows use the same listener type and differ only in the TextView passed to it.
            entry.setOnClickListener(app.ui.click.PopupActionClickListener(popupWindow, entry, this, item, position))
            menu.addView(entry)
        }
        // Shown anchored below the entry's more icon.
        popupWindow.showAsDropDown(anchor)
    }

    /**
     * The comment sheet's text (d_2 kind 6 opens it for [contestItem]) is posted on that entry; on a
     * response, which is a comment on the contest's post (its feedId), as a reply to it.
     */
    override fun onCommentSubmitted(comment: String, position: Int) {
        // feedId falls back to the entry's own id. For example, feedId "f1" with id "c9" sends
        // feedId f1; feedId null with id "c9" sends feedId c9.
        val request = com.torritra.models.feeds.FeedRequest()
        request.feedId = contestItem?.feedId ?: contestItem?.id
        // commentId is sent only when the entry's id differs from feedId. So "f1" and "c9" give
        // commentId c9, while an entry without a feedId sends none.
        request.commentId = contestItem?.id?.takeIf { it != request.feedId }
        request.feedComment = comment
        // The answer arrives through contestCommentResponse, which loadEntries observes to reload
        // or show the refusal.
        feedViewModel.value.commentOnFeed(Request(Payload(request)))
    }
}
