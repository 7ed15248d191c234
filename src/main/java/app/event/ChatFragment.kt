/*
 * onViewCreated builds the rooms page: a progress dialog, the header action, an adapter over the
 * shared messages list, the refresh and scroll listeners and the observers; then loadFirstPage
 * sends the first request. Every room answer goes through showRooms, which replaces the list and
 * ends paging. loadLatest then redraws the list and sets the empty view. The filter lists are
 * filled by the sheet's listeners and read by loadFirstPage on each request. The binding lives
 * from onCreateView to onDestroyView, where the dialog is dismissed and the binding dropped.
 */
package app.event

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import adapters.RoomsAdapter
import app.callbacks.CallbackDispatcher
import app.dorterex.ExhibitorChatDialog
import app.schedule.DeferredAction
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentChatBinding
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.userinteraction.OrganisationListItem
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.ui.activity.chat.MessageListActivity
import com.torritra.viewmodels.room.RoomViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import util.PreferenceStore
import java.util.TimerTask

/**
 * The rooms tab: the rooms open to the user (the room call, with the organisations and the start
 * and end picked in the filter), refreshed by a pull (SurveyRefreshListener kind 4), with a header
 * action that opens the organisation and date filter: the attendees' organisations come from the
 * user-interaction call ORGANISATION_LIST and OrganisationResultObserver (kind 1) opens the filter
 * sheet with them; a failure of either call shows its error (kind 0). Scrolled to its end, the page opens the user's chats (CallbackDispatcher kind 14,
 * DeferredFragmentTask kind 1): the booth's chat on a booth's page, the inbox elsewhere.
 */
class ChatFragment : HiltBaseFragmentThree() {

    companion object {
        /** The constants the optimised build left on this class; the Java callers only read them. */
        const val REQUEST_CODE = 0
        const val CLASS_INIT = 0
        const val CONSTANT = 0
        const val DEFAULT_VALUE = 0

        /** The user-interaction action that lists the attendees' organisations. */
        const val ORGANISATION_LIST = "ORGANISATION_LIST"
    }

    /**
     * Null before onCreateView and after onDestroyView. getBinding asserts non-null and throws
     * outside that span, while hideLoading checks the field and returns instead.
     */
    private var _binding: FragmentChatBinding? = null

    fun getBinding(): FragmentChatBinding = _binding!!

    /**
     * Made in onViewCreated; onDestroyView checks isInitialized before dismissing, because the
     * view can be torn down before this was set.
     */
    private lateinit var progressHolder: ProgressHolder

    /** The dialog shown while the organisation filter loads. */
    fun getProgressBinding(): ProgressHolder = progressHolder

    /** The activity the page was opened in. */
    lateinit var mActivity: Activity

    /** The tag of the page this one is shown as (a booth's page opens the booth's chat). */
    @JvmField
    var currentFragmentTag: String? = null

    /**
     * The paging state. showRooms always ends paging (isLastPage true, hasMore false), and offset
     * is the number of rooms held after the last answer.
     */
    @JvmField
    var page = 1
    @JvmField
    var offset = 0
    @JvmField
    var isLoading = false
    @JvmField
    var isLastPage = false
    @JvmField
    var hasMore = true

    /** The rooms shown. */
    @JvmField
    val messages = ArrayList<RoomsItem?>()

    /** Set once the organisation list has been answered. */
    @JvmField
    var isResponseHandled = false
    /**
     * These lists are vals: the sheet's listeners and the observers change their contents in
     * place, so every holder keeps the same instances.
     */
    @JvmField
    val organisationNames = ArrayList<OrganisationListItem>()
    @JvmField
    val selectedOrganisationIds = ArrayList<String>()
    @JvmField
    val organisationTags = ArrayList<Tags>()
    @JvmField
    val selectedDates = ArrayList<String>()

    /**
     * Built over messages itself, so showRooms changes what the list shows and loadLatest only has
     * to notify the adapter.
     */
    private var adapter: RoomsAdapter? = null

    /**
     * Both view models are scoped to the fragment, so they and their LiveData outlive a destroyed
     * view; the observers are tied to viewLifecycleOwner instead.
     */
    private val roomViewModel: RoomViewModel by viewModels()
    private val userInteractionViewModel: UserInteractionViewModel by viewModels()

    /** The progress dialog of the page, under the name its observers read. */
    class ProgressHolder(@JvmField val progressDialog: Dialog)

    /**
     * Moves a pager of banners on by one page each time it runs (through DeferredAction kind 8 on
     * the main thread), back to the first after the last.
     */
    class SliderTask(@JvmField val viewPager: ViewPager, @JvmField val items: List<Any?>) : TimerTask() {

        @JvmField
        var currentIndex = 0

        // run is called on the timer's thread, so the page change is posted through this
        // main-looper handler, where views may be touched.
        private val handler = Handler(Looper.getMainLooper())

        override fun run() {
            handler.post(DeferredAction(this))
        }

        companion object {
            /** The constant the optimised build left on this class; DeferredAction only reads it. */
            const val CONSTANT = 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChatBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        currentFragmentTag = tag
        // Not cancellable, so the user cannot close it with back. The interaction error observer
        // below dismisses it, and so does onDestroyView.
        progressHolder = ProgressHolder(Dialog(requireContext()).apply {
            setContentView(ProgressBar(requireContext()))
            setCancelable(false)
        })
        val binding = getBinding()
        binding.headerLayout.tvHeaderTitle.setText(R.string.ROOMS)
        binding.headerLayout.actionView.setImageResource(android.R.drawable.ic_menu_sort_by_size)
        binding.headerLayout.actionView.setOnClickListener { openOrganisationFilter() }
        binding.rvChats.layoutManager = LinearLayoutManager(requireContext())
        val listAdapter = RoomsAdapter(messages, requireActivity(), requireContext(), ChatFragment::class.java.simpleName)
        adapter = listAdapter
        binding.rvChats.adapter = listAdapter
        binding.emptyView.setText(R.string.NO_RESULT_FOUND)
        binding.swipeRefreshLayout.setOnRefreshListener(survey.ui.SurveyRefreshListener(this))
        binding.nestedScrollView.setOnScrollChangeListener(CallbackDispatcher(this))

        // Both room LiveData feed the same handler, so whichever answers last decides what is
        // shown.
        roomViewModel.roomResult.observe(viewLifecycleOwner) { showRooms(it) }
        roomViewModel.roomSuccessResult.observe(viewLifecycleOwner) { showRooms(it) }
        roomViewModel.roomError.observe(viewLifecycleOwner, OrganisationResultObserver(this, 0))
        // User-interaction errors first close the dialog that openOrganisationFilter opened, then
        // go to the same error handler as room errors.
        userInteractionViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            progressHolder.progressDialog.dismiss()
            OrganisationResultObserver(this, 0).onChanged(error)
        }
        userInteractionViewModel.responseLiveData.observe(viewLifecycleOwner, OrganisationResultObserver(this, 1))
        loadFirstPage()
    }

    /** Asks for the attendees' organisations; the header action is enabled again half a second later. */
    private fun openOrganisationFilter() {
        // Disabled at once, so a quick second tap sends no second request.
        val action = getBinding().headerLayout.actionView
        action.isEnabled = false
        action.isClickable = false
        Handler(Looper.getMainLooper()).postDelayed(DeferredFragmentTask(this, 0), 500L)
        progressHolder.progressDialog.show()
        // Sent with an empty header map and an empty request; the answer reaches the kind 1
        // observer attached in onViewCreated.
        userInteractionViewModel.sendInteraction(emptyMap<String, Any>(), Request(Payload(UserInteractionRequest())), ORGANISATION_LIST)
    }

    /** The rooms of one answer (the room call answers in one page). */
    private fun showRooms(response: CommonResponse<RoomResponse>?) {
        // Clears before adding, so each answer replaces the rooms instead of appending to them.
        // Example: an answer with one room leaves one item and offset 1; a null or empty answer
        // leaves no items and offset 0.
        messages.clear()
        // The answer carries a single room object, which is added as one entry.
        response?.success?.data?.room?.let { messages.add(it) }
        offset = messages.size
        isLastPage = true
        hasMore = false
        isLoading = false
        // isLoading is already cleared when loadLatest runs, so the empty view can show when no
        // rooms came back.
        hideLoading()
        loadLatest()
    }

    /** Reads the rooms again, of the organisations and between the start and end picked. */
    fun loadFirstPage() {
        // The page goes back to 1, although the room request itself carries no page number.
        page = 1
        isLoading = true
        getBinding().loadMoreProgress.visibility = View.VISIBLE
        // Copies the picked ids, so later changes by the sheet do not alter a request already
        // built. Example: with only a start date picked, the request has that start and a null
        // end.
        val request = RoomRequest(ArrayList(selectedOrganisationIds), selectedDates.getOrNull(0), selectedDates.getOrNull(1))
        roomViewModel.loadRoom(true, Request(Payload(request)))
    }

    /** On a booth's page: reads the page's rooms again. */
    fun loadPage() = loadFirstPage()

    /** Shows the rooms read so far, or the empty state when there are none. */
    fun loadLatest() {
        adapter?.notifyDataSetChanged()
        // Example: no rooms while a load is running keeps the empty view hidden; no rooms after
        // the answer shows it.
        getBinding().emptyView.visibility = if (messages.isEmpty() && !isLoading) View.VISIBLE else View.GONE
    }

    /** Hides the progress of a page and of the pull to refresh. */
    fun hideLoading() {
        // Returns quietly when the view is already gone, so a late answer never touches a dropped
        // binding.
        val binding = _binding ?: return
        binding.loadMoreProgress.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /** Opens the chat with the user's own booth (its team members). */
    fun openExhibitorChat() {
        // A missing store gives an id of 0 and an empty name.
        val store = PreferenceStore.getInstance(mActivity)
        val exhibitorId = store?.getInt("PartnerId", 0) ?: 0
        val name = store?.getString("BoothName", "") ?: ""
        ExhibitorChatDialog(exhibitorId = exhibitorId, name = name).show(childFragmentManager, ExhibitorChatDialog.TAG)
    }

    /** Opens the user's inbox of direct chats. */
    fun openDefaultChat() {
        startActivity(Intent(mActivity, MessageListActivity::class.java))
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive the view; the binding is then released.
        if (::progressHolder.isInitialized) progressHolder.progressDialog.dismiss()
        _binding = null
        super.onDestroyView()
    }
}
