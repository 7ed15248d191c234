/*
 * Lists the event's surveys with endless scrolling. onCreate wires the list, a scroll listener and
 * two LiveData observers, then asks for the first page. loadSurveys and the response observer
 * share the paging state. isLoading blocks a second request while one is in flight, and hasMore
 * stops paging after a short page. isFirstLoad makes the first answer after a (re)start replace
 * the list instead of adding to it.
 */
package com.torritra.ui.activity.survey

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.survey.ui.GeneralSurveyAdapter
import bindings.GeneralSurveyBinding
import com.google.android.exoplayer2.ui.l_2
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.survey.GeneralSurveyListItem
import com.torritra.viewmodels.survey.SurveyViewModel
import survey.ui.GeneralSurveyBaseActivity
import survey.ui.SurveyRefreshListener
import app.util.SnackbarHelper

/**
 * The event's surveys (reached from the survey banner of the main screen): loads them a page at
 * a time through SurveyViewModel, pull-to-refresh starts over, a tap opens the survey's questions.
 */
class GeneralSurveyActivity : GeneralSurveyBaseActivity<GeneralSurveyBinding>("GeneralSurveyActivity") {
    private val surveyViewModel by viewModels<SurveyViewModel>()

    /**
     * The adapter holds this same list, so the list is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    val surveys = ArrayList<GeneralSurveyListItem>()
    // Fields, not properties: the refresh listener (Java) sets them directly.
    @JvmField var hasMore = true
    @JvmField var totalPages = 0
    /**
     * Starts at 0 because loadSurveys increments before sending, so the first request asks for
     * page 1.
     */
    @JvmField var currentPage = DEFAULT_VALUE
    @JvmField var isFirstLoad = true
    var isLoading = false

    companion object {
        const val DEFAULT_VALUE = 0
        const val PAGE_SIZE = 10
        const val EXTRA_SURVEY_ID = "SurveyId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_general_survey)
        binding.backButton.setOnClickListener(l_2(this))
        binding.swipeRefreshLayout.setOnRefreshListener(SurveyRefreshListener(this))
        binding.rvSurveys.setDemoLayoutReference(R.layout.item_survey_shimmer)
        binding.rvSurveys.layoutManager = LinearLayoutManager(this)
        binding.rvSurveys.adapter = GeneralSurveyAdapter(surveys) { item, position ->
            val intent = Intent(this, SurveyQuestionActivity::class.java)
            intent.putExtra(EXTRA_SURVEY_ID, item.id.toString())
            startActivity(intent)
        }
        binding.rvSurveys.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = binding.rvSurveys.layoutManager as LinearLayoutManager
                // Fires only on downward scrolls. With 10 rows, 6 visible and the first visible at
                // 3, 6 + 3 = 9 >= 10 - 2, so the next page is requested about two rows before the
                // end.
                if (dy > 0 && !isLoading && hasMore &&
                    manager.childCount + manager.findFirstVisibleItemPosition() >= manager.itemCount - 2
                ) {
                    loadSurveys()
                }
            }
        })
        surveyViewModel.surveyResponse.observe(this) { response ->
            isLoading = false
            binding.rvSurveys.hideShimmerAdapter()
            // Clearing only on the first answer lets a restart that sets isFirstLoad again replace
            // the old rows instead of appending to them.
            if (isFirstLoad) surveys.clear()
            isFirstLoad = false
            val page = response.success?.data ?: emptyList()
            surveys.addAll(page)
            // A full page of 10 means more may follow. A short or empty page ends paging, and so
            // does a missing success body, which counts as empty.
            hasMore = page.size >= PAGE_SIZE
            binding.rvSurveys.adapter?.notifyDataSetChanged()
            binding.tvNoSurveys.visibility = if (surveys.isEmpty()) View.VISIBLE else View.GONE
        }
        surveyViewModel.error.observe(this) { error ->
            isLoading = false
            binding.rvSurveys.hideShimmerAdapter()
            // Falls back to the generic message when the error carries none.
            SnackbarHelper.showError(this, error, error?.message ?: getString(R.string.SOMETHING_WENT_WRONG))
        }
        loadSurveys()
    }

    /** Asks for the next page (pages count from 1 on the server). */
    fun loadSurveys() {
        isLoading = true
        // The shimmer placeholders stand in only before the first page; later pages load below the
        // rows already shown.
        if (isFirstLoad) binding.rvSurveys.showShimmerAdapter()
        currentPage++
        val data = hashMapOf<String, Any>("page" to currentPage, "limit" to PAGE_SIZE)
        surveyViewModel.fetchSurveys(Request(Payload(data)))
    }
}
