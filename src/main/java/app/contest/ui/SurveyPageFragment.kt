/*
 * Lists the event's surveys in a swipe-to-refresh recycler view by asking the survey view model
 * for page 1 with 20 items. The adapter holds the same surveys list that the observer refills, so
 * each answer clears the list, adds the answer's items and notifies the adapter. A tap opens
 * SurveyQuestionActivity with the survey's id as text. The refresh listener is handed this
 * fragment, and resetState sends the same first-page request again.
 */
package app.contest.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.BaseFragment
import app.survey.ui.GeneralSurveyAdapter
import com.torritra.hrtech.databinding.FragmentRefreshListBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.survey.GeneralSurveyListItem
import com.torritra.ui.activity.survey.GeneralSurveyActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import com.torritra.viewmodels.survey.SurveyViewModel
import survey.ui.SurveyRefreshListener

/**
 * The event's surveys as a page of the ENGAGE area (job: surveys): their titles, the first page of
 * 20; a tap opens the survey's questions; pull to refresh reads the list again
 * (SurveyRefreshListener kind 5, [resetState]).
 */
class SurveyPageFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val PAGE_SIZE = 20
    }

    private var _binding: FragmentRefreshListBinding? = null
    private val surveyViewModel: SurveyViewModel by viewModels()
    private val surveys = ArrayList<GeneralSurveyListItem>()

    /**
     * Valid only between onCreateView and onDestroyView; outside that span the !! throws.
     */
    fun getBinding(): FragmentRefreshListBinding = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRefreshListBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter shares the surveys list, so changes to it show after the observer's notify.
        getBinding().recyclerView.adapter = GeneralSurveyAdapter(surveys) { item, _ ->
            val intent = Intent(requireContext(), SurveyQuestionActivity::class.java)
            // The id is passed as its string form.
            intent.putExtra(GeneralSurveyActivity.EXTRA_SURVEY_ID, item.id.toString())
            startActivity(intent)
        }
        getBinding().swipeRefreshLayout.setOnRefreshListener(SurveyRefreshListener(this))
        surveyViewModel.surveyResponse.observe(viewLifecycleOwner) { response ->
            surveys.clear()
            // An answer without data leaves the list empty, so a failed load clears the surveys
            // shown.
            response.success?.data?.let { surveys.addAll(it) }
            getBinding().recyclerView.adapter?.notifyDataSetChanged()
        }
        // Loads on every view creation, after the observer is attached.
        resetState()
    }

    /** Reads the list again from its first page. */
    fun resetState() {
        // This is the only request the screen sends, always page 1, so at most the first 20
        // surveys are asked for.
        val data = hashMapOf<String, Any>("page" to 1, "limit" to PAGE_SIZE)
        surveyViewModel.fetchSurveys(Request(Payload(data)))
    }

    /**
     * Drops the binding so the view can be freed; getBinding then throws until the next
     * onCreateView.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
