/*
 * Inflates the dashboard in onCreateView, then in onViewCreated wires its links and scroll paging
 * and asks the view model for the first page. Answers come back through observers tied to the
 * view's lifecycle, each built with this fragment. The paging state (isLoading, hasMorePages,
 * pageNumber) is shared by the scroll listener, load and those observers. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AnalyticsAdapter
import app.adapter.AnalyticsSummaryAdapter
import com.torritra.common.AppFragmentState
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentExhibitorCentralBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.weldetec.AnalyticsItem
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import com.torritra.viewmodels.weldetec.WeldeTecViewModel

/**
 * Exhibitor Central's dashboard (reached from the profile menu's and Exhibitor
 * Central's popups): the booth's counters as summary cards and its analytics list, paged as the
 * list scrolls to its end; AnalyticsObserver shows each answer. The download link asks for the
 * analytics file. A member who may manage the booth (isManageProfile from the navigation call)
 * is offered the booth's pages, shown in WeldeTecActivity.
 */
class DeferredLayoutRunnable : HiltInjectedFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment doesn't keep a destroyed
     * view tree.
     */
    private var _binding: FragmentExhibitorCentralBinding? = null

    /**
     * Throws NullPointerException outside that window, for example from a callback that runs after
     * onDestroyView.
     */
    fun getBinding(): FragmentExhibitorCentralBinding = _binding!!

    /**
     * Scoped to this fragment, so it survives the view being recreated but not the fragment being
     * destroyed.
     */
    private val viewModel: WeldeTecViewModel by viewModels()

    /**
     * Set on every attach; reading it before the first onAttach throws.
     */
    lateinit var activityToPass: Activity

    /**
     * While true, scrolling to the end asks for nothing more.
     */
    @JvmField var isLoading = false
    /**
     * Scrolling asks for more only while this is true; it starts true.
     */
    @JvmField var hasMorePages = true
    /**
     * onViewCreated resets it to 0, and every paging scroll adds 1 before loading.
     */
    @JvmField var pageNumber = 0
    @JvmField var totalPages = 0

    @JvmField var profileViewCount: Int? = 0
    @JvmField var profileDownloadCount: Int? = 0
    @JvmField var chatCount: Int? = 0
    @JvmField var meetingCount: Int? = 0
    @JvmField var ctaCount: Int? = 0
    @JvmField var imageViewCount: Int? = 0
    @JvmField var videoViewCount: Int? = 0
    @JvmField var businessCount: Int? = 0
    @JvmField var loungeMeetingCount: Int? = 0
    @JvmField var leadsScanned: Int? = 0

    /**
     * A val, so the same list object stays for the fragment's whole life.
     */
    @JvmField val analyticsItems = ArrayList<AnalyticsItem>()
    @JvmField var analyticsAdapter: AnalyticsAdapter? = null
    @JvmField var summaryAdapter: AnalyticsSummaryAdapter? = null

    /**
     * The application context outlives this fragment; calling this before attach throws.
     */
    fun getAppContext(): Context = requireContext().applicationContext

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireActivity can't fail here, because the fragment has just been attached.
        activityToPass = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentExhibitorCentralBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.summaryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.analyticsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.txtDownload.text = getString(R.string.DOWNLOADS_UPPERCASE)
        binding.txtDownload.setOnClickListener {
            viewModel.downloadAnalytics(Request(Payload<Any>()))
        }
        // Only a stored 1 counts; a missing key, any other number or a missing store hides the
        // section.
        val canManage = (util.PreferenceStore.getInstance(requireContext())?.getInt("isManageProfile", 0) ?: 0) == 1
        binding.manageContainer.visibility = if (canManage) View.VISIBLE else View.GONE
        binding.txtBoothInformation.text = getString(R.string.EXHIBITOR_INFORMATION)
        binding.txtBoothInformation.setOnClickListener { openBoothPage(AppFragmentState.EXHIBITOR_CENTRAL_INFORMATION) }
        binding.txtBoothDetails.text = getString(R.string.EXHIBITOR_DETAILS)
        binding.txtBoothDetails.setOnClickListener { openBoothPage(AppFragmentState.EXHIBITOR_CENTRAL_DETAILS) }
        binding.txtBrochures.text = getString(R.string.BROCHURE)
        binding.txtBrochures.setOnClickListener { openBoothPage(AppFragmentState.EXHIBITOR_CENTRAL_BROCHURES) }
        // The next page is asked for when the list is scrolled to its end.
        binding.scrollView.setOnScrollChangeListener { v: androidx.core.widget.NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            val child = v.getChildAt(v.childCount - 1) ?: return@setOnScrollChangeListener
            // Fires only on downward scrolls once the bottom is reached. With a child 2000 px tall
            // in an 800 px view, that is from scrollY 1200 on, and only while no load is running
            // and more pages remain.
            if (scrollY > oldScrollY && scrollY >= child.measuredHeight - v.measuredHeight &&
                !isLoading && hasMorePages
            ) {
                // Incremented before load, so the view model is asked for the next page, for
                // example 0 becomes 1.
                pageNumber++
                load(false)
            }
        }

        // Bound to viewLifecycleOwner, so these observers stop with the view and a recreated view
        // doesn't gain duplicates. kind 1 gets the answers, kind 0 gets the errors, and the
        // download answer goes to DownloadResponseObserver.
        viewModel.analyticsResponse.observe(viewLifecycleOwner, AnalyticsObserver(this, 1))
        viewModel.error.observe(viewLifecycleOwner, AnalyticsObserver(this, 0))
        viewModel.downloadResponse.observe(viewLifecycleOwner, DownloadResponseObserver(this, 0))

        // Reset so a recreated view starts from the first page; load(true) marks this as a fresh
        // load.
        pageNumber = 0
        load(true)
    }

    /** Shows the booth's [page] in Exhibitor Central, which is opened when another screen shows the dashboard. */
    private fun openBoothPage(page: AppFragmentState) {
        val host = activity
        // Inside WeldeTecActivity the section switches in place; anywhere else a new
        // WeldeTecActivity opens with the enum's name under "SECTION".
        if (host is WeldeTecActivity) {
            host.showSection(page)
        } else {
            startActivity(Intent(requireContext(), WeldeTecActivity::class.java).putExtra("SECTION", page.name))
        }
    }

    private fun load(fresh: Boolean) {
        // Set before the request, so a scroll during the call can't start a second one.
        isLoading = true
        viewModel.loadAnalytics(fresh)
    }

    override fun onDestroyView() {
        // Cleared before super, so nothing reads the binding once the view is going.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /** The class marker the observers read. */
        @JvmField
        val TAG = 0
    }
}
