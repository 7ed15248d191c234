/*
 * Shows the lounge's tables in a vertical list and pages through them. onViewCreated resets the
 * page to 1 and calls loadLounge, which sends the page number, the page size and the picked
 * organisation ids through the lounge view model; the call runs on an io thread and its state
 * arrives on the main thread. The public fields hold the paging and filter state that the scroll
 * listener and the response observers read and change, so loadLounge and loadMore must only run
 * after onCreateView has set the binding. Each response observer is attached the first time only,
 * through a flag.
 */
package app.event

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.DispatchListener
import app.timezone.LoungeTablesAdapter
import app.viewmodel.dispatch.ViewModelStateObserver
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentLoungeBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.lounge.LoungeTablesItem
import com.torritra.models.userinteraction.OrganisationListItem
import com.torritra.viewmodels.lounge.LoungeViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import network.NetworkUtils
import com.torritra.models.userinteraction.UserInteractionRequest

/**
 * The lounge (tab LOUNGE): its tables a page at a time (page from 1), each with the users
 * seated at it; a table opens the sheet to take or leave a seat. The answers go to
 * ResponseObserver2 (0: a page of tables; the other kind: the organisations to filter by), and the
 * scroll view's end loads the next page (DispatchListener code 22). The filter button ([openFilter])
 * narrows the tables to those with someone of the organisations picked.
 */
class CallbackTargetOne : BaseFragment() {

    /**
     * TAG is the class's simple name; PAGE_SIZE is the limit sent with every page request.
     */
    companion object {
        @JvmField
        val TAG: String = CallbackTargetOne::class.java.simpleName
        const val PAGE_SIZE = 10

        /**
         * Puts the column count and the origin into the arguments under COLUMN_COUNT and CAME_FROM
         * before the fragment is shown.
         */
        fun newInstance(columnCount: Int, cameFrom: String): CallbackTargetOne {
            val fragment = CallbackTargetOne()
            fragment.arguments = Bundle().apply {
                putInt("COLUMN_COUNT", columnCount)
                putString("CAME_FROM", cameFrom)
            }
            return fragment
        }
    }

    /**
     * Set in onCreateView; since it is lateinit, reading it or calling getBinding before then
     * throws.
     */
    private lateinit var binding: FragmentLoungeBinding
    fun getBinding(): FragmentLoungeBinding = binding

    /**
     * The JvmName gives the generated getter another name, so it does not clash with the explicit
     * getLoungeViewModel below that Java callers use.
     */
    @get:JvmName("loungeViewModelValue")
    private val loungeViewModel: LoungeViewModel by viewModels()
    fun getLoungeViewModel(): LoungeViewModel = loungeViewModel

    @get:JvmName("interactionViewModelValue")
    private val interactionViewModel: UserInteractionViewModel by viewModels()
    fun getInteractionViewModel(): UserInteractionViewModel = interactionViewModel

    /**
     * Set in onCreateView; until then getHostActivity falls back to requireActivity, which throws
     * if the fragment is not attached.
     */
    @JvmField var hostActivity: Activity? = null
    fun getHostActivity(): Activity = hostActivity ?: requireActivity()

    @JvmField var loungeTables = ArrayList<LoungeTablesItem>()
    @JvmField var loungeTablesAdapter: LoungeTablesAdapter? = null
    /**
     * The page number sent in the request; loadLounge covers the screen with progress only while
     * this is 1.
     */
    @JvmField var currentPage = 1
    @JvmField var totalPages = 0
    /**
     * While this is true, loadMore asks for nothing and marks the list as ended instead.
     */
    @JvmField var isLastPage = false
    @JvmField var isLoading = false
    @JvmField var isListEnded = false
    @JvmField var isLoadingMore = false

    /** The organisation filter: the organisations offered, those picked, and their tags. */
    @JvmField var showFilter = false
    @JvmField var organisations = ArrayList<OrganisationListItem>()
    @JvmField var selectedOrganisationIds = ArrayList<String>()
    @JvmField var organisationTags = ArrayList<Tags>()
    @JvmField var dateFilters = ArrayList<Tags>()

    /**
     * Keeps the observers attached once, so later calls to loadLounge or openFilter add no second
     * observer to the same LiveData.
     */
    private var observing = false
    private var observingFilter = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, because the fragment manager adds the root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lounge, container, false)
        hostActivity = requireActivity()
        binding.loungeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.nestedScrollView.setOnScrollChangeListener(DispatchListener(this))
        binding.txtFilter.setText(R.string.sc_session_filter)
        binding.txtFilter.setOnClickListener { openFilter() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts again from page 1 each time the view is made, even when the fragment's fields
        // survived on the back stack.
        currentPage = 1
        loadLounge()
    }

    /** Loads the current page of tables; the answer lands in the view model's loungeResponse. */
    fun loadLounge() {
        // Marks a request as in flight; nothing in this class clears this flag again.
        isLoading = true
        // Only the first page covers the screen; later pages keep the rows already shown.
        if (currentPage == 1) binding.progressView.visibility = View.VISIBLE
        // Example: on page 2 with two organisations picked, the payload is page 2, limit 10 and
        // those two ids; with none picked, an empty list is sent.
        val request = Request<Any>(Payload(mapOf("page" to currentPage, "limit" to PAGE_SIZE, "organisationIds" to selectedOrganisationIds)))
        // The network flag is read at call time. The subscription goes into the view model's
        // disposables, so it is disposed with the view model, not with the view.
        loungeViewModel.loungeUseCase(NetworkUtils.isNetworkAvailable(requireContext()), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelStateObserver(loungeViewModel))
            .addTo(loungeViewModel.disposables)
        if (!observing) {
            observing = true
            loungeViewModel.loungeResponse.observe(viewLifecycleOwner, ResponseObserver2(this, 0))
        }
    }

    /**
     * The organisation filter: asks for the organisations (ORGANISATION_LIST), whose answer
     * (ResponseObserver2, kind 1) opens the filter sheet with those picked before.
     */
    fun openFilter() {
        if (!observingFilter) {
            observingFilter = true
            interactionViewModel.responseLiveData.observe(viewLifecycleOwner, ResponseObserver2(this, 1))
        }
        // Sends an empty interaction request with the ORGANISATION_LIST action and the device
        // headers; every tap asks again, and the one observer handles each answer.
        interactionViewModel.sendInteraction(NetworkUtils.getHeaders(requireContext()), Request(Payload(UserInteractionRequest())), "ORGANISATION_LIST")
    }

    /** The next page, once the scroll view reaches its end. */
    fun loadMore() {
        // Clears the load-more flag and hides the bottom progress bar before deciding, so both are
        // reset even when nothing more is loaded.
        isLoadingMore = false
        binding.progressBar.visibility = View.GONE
        if (isLastPage) {
            isListEnded = true
        } else {
            loadLounge()
        }
    }
}
