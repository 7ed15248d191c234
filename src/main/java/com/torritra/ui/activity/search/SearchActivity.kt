/*
 * Runs search in one of three modes chosen from intent extras: people in StandSearchFragment,
 * polls in PollsFragment, or a category's booths in rvBooths. Every edit of the search box resets
 * currentPage to 1 and reruns the search for the current mode. Booth pages come back through
 * exhibitorListViewModel and are gathered in booths. The paging counters, isLoading and
 * layoutManager are public fields, so the scroll listener built in onCreate can reach them.
 */
package com.torritra.ui.activity.search

import booth.BoothAdapter
import com.torritra.models.dorteRex.ExhibitorsItem
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.callbacks.CallbackDispatcher
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivitySearchBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import listing.PollsFragment
import listing.StandSearchFragment

/**
 * Search, opened from the people search box or a booth category chip: typing searches
 * people (StandSearchFragment); with an "EXHIBITOR CATEGORY" extra it lists the booths of that
 * category instead; with "SEARCH_TYPE" POLLS it searches the polls (PollsFragment) of the
 * "MODULE_TYPE" "MODULE_ID" (a session or a room) by their question. Scrolling to the end asks for
 * the next page (CallbackDispatcher kind 11).
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>(SearchActivity::class.java.simpleName) {


    private val exhibitorListViewModel: ExhibitorListViewModel by viewModels()

    var standSearchFragment: StandSearchFragment? = null
    var pollsFragment: PollsFragment? = null

    /** The results list's layout manager, read by the paging listener. */
    @JvmField
    var layoutManager: LinearLayoutManager? = null

    /**
     * Paging state: currentPage starts at 1, totalPages is updated from each answer, and isLoading
     * is set while a booth page is being requested.
     */
    @JvmField var visibleItemCount = 0
    @JvmField var totalItemCount = 0
    @JvmField var isLoading = false
    @JvmField var totalPages = 1
    @JvmField var currentPage = 1

    /** A category filter (booths) instead of a people search. */
    @JvmField var isFiltered = false
    @JvmField var query: String = ""
    @JvmField var filterType: String = ""
    /**
     * Becomes VIRTUAL_BOOTH when a category is given, or POLLS for a poll search; POLLS wins when
     * both extras are present, because it is checked second.
     */
    @JvmField var resultType: String = "PEOPLE"

    var cameFrom: String = ""

    /** The booths of the category searched, the pages loaded so far. */
    val booths = ArrayList<ExhibitorsItem?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        binding.imgBack.setImageResource(R.drawable.ic_back_toolbar)
        binding.imgBack.setOnClickListener { finish() }

        cameFrom = intent.getStringExtra("camefrom") ?: ""
        val category = intent.getStringExtra("EXHIBITOR CATEGORY")
        // An empty category string counts as no category.
        if (!category.isNullOrEmpty()) {
            isFiltered = true
            filterType = category
            resultType = "VIRTUAL_BOOTH"
            binding.txtFilter.visibility = View.VISIBLE
            binding.txtFilter.text = category
        }

        if (intent.getStringExtra("SEARCH_TYPE") == "POLLS") {
            resultType = "POLLS"
            // Without MODULE_TYPE the polls belong to a SESSION; MODULE_ID may be null.
            val polls = PollsFragment(intent.getStringExtra("MODULE_TYPE") ?: "SESSION", intent.getStringExtra("MODULE_ID"))
            pollsFragment = polls
            // commitNow runs the transaction synchronously, before layoutManager is read.
            supportFragmentManager.beginTransaction().replace(R.id.frameResults, polls).commitNow()
            layoutManager = polls.layoutManager
        }
        // The people fragment is built in every mode but is put into frameResults only when no
        // poll fragment was.
        val fragment = StandSearchFragment.newInstance(intent.getStringExtra("SIDEBAR_ID"))
        standSearchFragment = fragment
        if (pollsFragment == null) {
            supportFragmentManager.beginTransaction().replace(R.id.frameResults, fragment).commitNow()
            layoutManager = fragment.layoutManager
        }

        // Scroll events on the nested scroll view go to CallbackDispatcher, which is given this
        // activity.
        binding.nestedScrollView.setOnScrollChangeListener(CallbackDispatcher(this))
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every change, even one that trims to the same text, starts again from page 1.
                query = s?.toString()?.trim() ?: ""
                currentPage = 1
                if (isFiltered) loadFilteredResults(query, filterType) else loadResults(query, resultType)
            }
        })

        // A category's booths are listed in place of the people (a page at a time).
        if (isFiltered) {
            // In category mode frameResults is hidden, and rvBooths shows the booths list that the
            // observer below fills.
            binding.frameResults.visibility = View.GONE
            binding.rvBooths.visibility = View.VISIBLE
            binding.rvBooths.layoutManager = LinearLayoutManager(this)
            binding.rvBooths.adapter = BoothAdapter(booths, this, TAG)
        }
        exhibitorListViewModel.exhibitorListResponse.observe(this) { response ->
            isLoading = false
            // An answer without success data only clears isLoading and leaves the list as it was.
            val data = response?.success?.data ?: return@observe
            // Page 1 replaces the list and later pages append to it; after typing, currentPage is
            // 1, so the old booths are cleared.
            if (currentPage <= 1) booths.clear()
            data.exhibitors?.let { booths.addAll(it) }
            // A missing page count keeps the previous value.
            totalPages = data.totalPages ?: totalPages
            binding.rvBooths.adapter?.notifyDataSetChanged()
        }
        // A failure clears isLoading, so the flag does not stay set after a failed request.
        exhibitorListViewModel.error.observe(this) { isLoading = false }

        // The first page of the category loads right away with an empty query, before anything is
        // typed.
        if (isFiltered) loadFilteredResults(query, filterType)
    }

    /** People matching query; the page is currentPage (1 starts a new search). */
    fun loadResults(query: String, resultType: String) {
        // The poll path runs only when resultType is POLLS and a poll fragment exists; it returns
        // before the people search is reached.
        pollsFragment?.takeIf { resultType == "POLLS" }?.let { polls ->
            if (currentPage <= 1) polls.search(query) else polls.loadNextPage()
            // totalPages is read right after the call, so it holds whatever count the fragment had
            // at that moment.
            totalPages = polls.totalPages
            isLoading = false
            return
        }
        // Without a people fragment nothing is searched and isLoading is left as it was.
        val fragment = standSearchFragment ?: return
        if (currentPage <= 1) fragment.search(query) else fragment.loadNextPage()
        totalPages = fragment.totalPages
        isLoading = false
    }

    /** The booths of category filterType whose name holds query, page currentPage (the server counts the booths' pages from 0). */
    fun loadFilteredResults(query: String, filterType: String) {
        isLoading = true
        // currentPage 1 is sent as page 0 and currentPage 3 as page 2, with 20 booths a page,
        // limited to the single category filterType.
        exhibitorListViewModel.loadExhibitors(
            true,
            Request(Payload(ExhibitorListRequest(categoryList = listOf(filterType), currentPage = currentPage - 1, limit = 20, search = query)))
        )
    }

    companion object {
        val TAG: String = SearchActivity::class.java.simpleName

        /** The class marker the paging listener reads. */
        @JvmField
        val CLASS_INIT = 0
    }
}
