/*
 * Base for list screens with pull-to-refresh and load-on-scroll. onViewCreated wires both
 * listeners to this fragment, then makes the first loadData call, which each subclass implements.
 * The binding lives only between onCreateView and onDestroyView.
 */
package app.event

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torritra.hrtech.databinding.FragmentRefreshListBinding
import app.callbacks.CallbackDispatcher
import survey.ui.SurveyRefreshListener

/**
 * A list read page by page (pages from 1) that pull to refresh reads again from its first page
 * (SurveyRefreshListener kind 2). Shown as the "what's happening" page ([isPageFragment]) it reads
 * that page's items only. Scrolled to its bottom, it reads the next page (CallbackDispatcher
 * kind 15) unless [isLastPage]. A screen of this kind says how its pages are read in [loadData].
 */
abstract class PagedListFragment : BaseFragment() {

    companion object {
        /** The tag the list is shown under. */
        @JvmField
        val FRAGMENT_TAG: String = PagedListFragment::class.java.simpleName

        const val CLASS_INIT = 0
    }

    /**
     * Paging state kept as Java fields so the refresh listener and the scroll dispatcher can read
     * and set it; page starts at 1.
     */
    @JvmField var page = 1
    @JvmField var count = 0
    @JvmField var isLoading = false
    @JvmField var isSearching = false
    @JvmField var isRefreshing = false
    /**
     * Has to be set before the view is created, because onViewCreated passes it to the first
     * loadData.
     */
    @JvmField var isPageFragment = false
    /** Set by [loadData] once the last page has been read. */
    @JvmField var isLastPage = false

    /** The activity the list was opened in. */
    lateinit var mActivity: Activity

    private var _binding: FragmentRefreshListBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    fun getBinding(): FragmentRefreshListBinding = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRefreshListBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before loadData, so implementations can use mActivity from the first load on.
        mActivity = requireActivity()
        getBinding().swipeRefreshLayout.setOnRefreshListener(SurveyRefreshListener(this))
        getBinding().nestedScrollView.setOnScrollChangeListener(CallbackDispatcher(this))
        loadData(isPageFragment)
    }

    /** Reads page [page] of the list ([pageOnly]: the "what's happening" page's items only). */
    abstract fun loadData(pageOnly: Boolean)

    override fun onDestroyView() {
        // Dropping the reference keeps the fragment from holding a destroyed view hierarchy while
        // it sits on the back stack.
        _binding = null
        super.onDestroyView()
    }
}
