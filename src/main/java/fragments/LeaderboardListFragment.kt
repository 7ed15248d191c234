/*
 * Requests leaderboard pages through LeaderBoardViewModel and lets ResponseCallback(this),
 * registered once on leaderBoardResponse, handle the answers. currentPage, totalPages, isLastPage,
 * isLoading and isTopUsersShown are public fields that the callback can read and change; this
 * class itself only sets isLoading to true, in loadLeaderboard. initHeader, setUserImage and
 * hideLoader are the helpers offered for filling the podium and ending a load. Scrolling down to
 * the bottom of the content requests the next page unless the last page was reached or a load is
 * still running.
 */
package fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.LeaderboardAdapter
import app.event.BaseFragment
import app.torritra.response.ResponseCallback
import app.util.SnackbarHelper
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentLeaderboardListBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.leaderboard.LeaderBoardRequest
import com.torritra.models.leaderboard.LeaderBoardResponse
import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity
import com.torritra.viewmodels.leaderboard.LeaderBoardViewModel

/**
 * The LEADERBOARD tab: the top three users on a podium, then the ranked list from the fourth on
 * (pages of 10 from 0, more on scroll), and the current user's own rank and points at the bottom.
 * The answers go to ResponseCallback (kind 25); the points line opens the points-per-activity
 * screen (LeadearboardPointsRewardActivity).
 */
class LeaderboardListFragment : BaseFragment() {

    /**
     * Renames the delegated property's JVM getter so it does not clash with
     * getLeaderBoardViewModel(), which has the same JVM signature.
     */
    @get:JvmName("leaderBoardViewModelValue")
    private val leaderBoardViewModel: LeaderBoardViewModel by viewModels()

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentLayoutBinding: FragmentLeaderboardListBinding
    var leaderboardAdapter: LeaderboardAdapter? = null
    var leaderboardUserList = ArrayList<LeaderBoardResponse.LeaderBoardUsersItem?>()
    /**
     * Exposed by getUserIdList as this same list, not a copy.
     */
    private val userIdList = ArrayList<String?>()
    var currentPage = 0
    var totalPages = 0
    var isLastPage = false
    var isLoading = false
    var isTopUsersShown = false
    /**
     * Ensures observe runs only once; without it each page load would add another ResponseCallback
     * and every answer would be handled several times.
     */
    private var observerAttached = false

    companion object {
        const val TAG = "LeaderboardListFragment"
        /**
         * Each request asks for page currentPage with 10 entries.
         */
        const val PAGE_SIZE = 10
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_leaderboard_list, container, false)
        return fragmentLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentLayoutBinding.rvLeaderboard.layoutManager = LinearLayoutManager(requireContext())
        fragmentLayoutBinding.tvPointsInfo.setText(R.string.LEADERBOARD_POINTS)
        fragmentLayoutBinding.tvPointsInfo.setOnClickListener {
            startActivity(Intent(requireContext(), LeadearboardPointsRewardActivity::class.java))
        }
        fragmentLayoutBinding.nestedScrollView.setOnScrollChangeListener { v: androidx.core.widget.NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            val child = v.getChildAt(v.childCount - 1)
            // For example, with content 2400 px tall in an 800 px scroll view, this fires once
            // scrollY reaches 1600 while moving down. The scrollY > oldScrollY check keeps upward
            // scrolls from triggering a load.
            if (child != null && scrollY >= child.measuredHeight - v.measuredHeight &&
                scrollY > oldScrollY && !isLastPage && !isLoading
            ) {
                loadLeaderboard()
            }
        }
        // The first page is requested as soon as the view exists.
        loadLeaderboard()
    }

    fun getLeaderBoardViewModel(): LeaderBoardViewModel = leaderBoardViewModel

    /** Ids of the users on the podium and of the current user, in the order they were shown. */
    fun getUserIdList(): ArrayList<String?> = userIdList

    /** Requests the page currentPage. */
    fun loadLeaderboard() {
        isLoading = true
        fragmentLayoutBinding.progressBar.visibility = View.VISIBLE
        leaderBoardViewModel.fetchLeaderBoard(
            false,
            Request(Payload(LeaderBoardRequest(currentPage, PAGE_SIZE)))
        )
        // Observed after the request is made; LiveData hands the observer its latest value once
        // the view's lifecycle is active, so an early answer is still delivered.
        if (!observerAttached) {
            observerAttached = true
            leaderBoardViewModel.leaderBoardResponse.observe(viewLifecycleOwner, ResponseCallback(this))
        }
    }

    /** Clears the podium before the first page fills it. */
    fun initHeader() {
        // Cleared so ids from an earlier fill are not mixed into the new podium order.
        userIdList.clear()
        fragmentLayoutBinding.tvFirstUserName.text = ""
        fragmentLayoutBinding.tvSecondUserName.text = ""
        fragmentLayoutBinding.tvThirdUserName.text = ""
    }

    /** Shows a user's picture, or the initial of [firstName] when there is none. */
    fun setUserImage(firstName: String, lastName: String, imageView: ImageView, thumb: String, original: String) {
        // The text "null" counts as missing. For example, thumb "" and original "a.jpg" give
        // Store.imageBaseUrl + "profile/a.jpg". When both are empty or "null", the url is null and
        // the initial is shown.
        val picture = if (thumb.isNotEmpty() && thumb != "null") thumb else original
        val url = if (picture.isNotEmpty() && picture != "null") Store.imageBaseUrl + "profile/" + picture else null
        SnackbarHelper.loadImage(requireContext(), imageView, null, url, SnackbarHelper.getInitials(firstName))
    }

    fun hideLoader() {
        fragmentLayoutBinding.progressBar.visibility = View.GONE
    }
}
