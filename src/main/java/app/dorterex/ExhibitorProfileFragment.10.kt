/*
 * Shows an exhibitor's profile in a bottom sheet with tabbed pages, loading profile and
 * team-member data and flagging tabs that receive new messages. When the view is created, a
 * request is built from exhibitorId and tabTitles, and the profile is read locally or fetched
 * depending on connectivity. Results are wrapped in repository states and passed to a consumer
 * bound to profileViewModel. Four boolean flags keep each observer or subscription from being
 * attached twice. onPause and onDestroyView reset these flags so that onResume or the next view
 * attaches them again. EventBus registration spans onStart to onDestroyView, and onDismiss clears
 * every view model's disposables.
 */
package app.dorterex

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import consumers.ExhibitorProfileResultConsumer
import databinding.FragmentVirtualBoothViewProfileBinding
import events.ProfileMessageEvent
import app.util.SnackbarHelper
import listeners.ExhibitorActionListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.ExhibitorProfileRepository
import colors.ColorUtils
import network.NetworkUtils
import app.drawable.RoundedBackgroundFactory
import c.c

// This file shows part of a fragment class: the tab pager adapter, the event bus and dismissal
// handling, and the loading of the exhibitor profile data and the progress update. Members it
// uses but that are declared in other parts of the class:
//   val bottomSheetBehavior: BottomSheetBehavior<*>
//   val contextToPass: Context
//   val addBookmarkViewModel: ExhibitorAddBookMarkViewModel
//   val centralViewModel: WeldeTecViewModel
//   val profileViewModel: ExhibitorProfileViewModel
//   val ratingViewModel: ExhibitorRatingViewModel
//   val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel
//   val teamMemberViewModel: ExhibitorTeamMemberViewModel
//   val filesActionViewModel: FilesActionViewModel
class ExhibitorProfileFragment : HiltBoothRatingSheet(), View.OnClickListener,
    ExhibitorActionListener {

    /**
     * Is lateinit, so updateProgress or onMessageEvent throws UninitializedPropertyAccessException
     * if it runs before this is assigned.
     */
    lateinit var fragmentDorteRexViewProfileBinding: FragmentVirtualBoothViewProfileBinding

    /**
     * Starts at 0 and is copied into both requests in onViewCreated, so it must be set before the
     * view is created.
     */
    private var exhibitorId = 0
    private var pageLimit = 0

    /**
     * Sent as the profile request's categoryList, while the pager reads its titles from
     * tabTitles2.
     */
    var tabTitles = ArrayList<String>()
    var tabTitles2: Array<String> = arrayOf()

    // Maps the source of a message event to the index of its tab.
    val tabIndexMap = HashMap<String, Int>()

    /**
     * Holds the two subscriptions made in onResume or onViewCreated and is cleared on every pause.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Guards attaching the exhibitorDetailResponse observer and is reset in onDestroyView, so a
     * recreated view attaches it again.
     */
    private var isPendingRefresh : Boolean = false

    /**
     * Reset in onDestroyView, while the next two are reset in onPause because their subscriptions
     * live in disposables.
     */
    private var isImagesLoaded : Boolean = false
    private var isRoomsLoaded : Boolean = false
    private var isRefreshing : Boolean = false

    var cancelled = false

    @SuppressLint("WrongConstant")
    inner class TabPagerAdapter(fm: FragmentManager?, private var pageCount: Int) :
        FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val mFragmentList = ArrayList<Fragment>()

        override fun getCount(): Int {
            return pageCount
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles2[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        // Saved page state is ignored.
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with registration in onStart; the isRegistered checks on both sides prevent
        // double registration or unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // Clearing these lets the next onViewCreated register its observers against the new
        // viewLifecycleOwner.
        isImagesLoaded = false
        isPendingRefresh = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the work held by every view model's disposables, including profile loads stored in
        // profileViewModel.disposables, which onPause does not touch.
        cancelled = true
        profileViewModel.disposables.clear()
        addBookmarkViewModel.disposables.clear()
        removeBookmarkViewModel.disposables.clear()
        ratingViewModel.disposables.clear()
        teamMemberViewModel.disposables.clear()
        filesActionViewModel.disposables.clear()
        centralViewModel.disposables.clear()
        // Both !! throw if the sheet has no dialog or window; the dim flag is cleared before the
        // superclass handles dismissal.
        val window = this.dialog!!.window
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onDismiss(dialog)
    }

    override fun onPause() {
        // Ends the subscriptions made in onResume or onViewCreated; resetting the flags makes the
        // next onResume recreate them.
        disposables.clear()
        isRoomsLoaded = false
        isRefreshing = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On first show, onViewCreated has already set these flags, so this block subscribes only
        // after a pause has reset them.
        if (!isRoomsLoaded) {
            isRoomsLoaded = true
            teamMemberViewModel.eventBus.j().f(ProfileScrollListener(this, 1)).c(disposables)
        }
        if (!isRefreshing) {
            isRefreshing = true
            profileViewModel.eventbus.j().f(ProfileErrorConsumer(this, 0))
                .c(disposables)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if(isAdded && activity != null) {
            val request = Request(Payload(ExhibitorListRequest().apply {
                exhibitorId = this@ExhibitorProfileFragment.exhibitorId
                categoryList = tabTitles
            }))
            val model = profileViewModel
            // Connectivity is read once here to choose the source; the team-member load reads it
            // again.
            val isConnected = NetworkUtils.isNetworkAvailable(requireContext())
            val id = exhibitorId
            val repository = model.repository
            // Offline the profile comes from the local source, online from the request.
            val profileSource = if (!isConnected) {
                repository.dataSource.getLocalExhibitorProfile(id).g()
                    .b { ExhibitorProfileRepository.State.Success(it) }
                    .d { ExhibitorProfileRepository.State.Error(it) }
                    .e(ExhibitorProfileRepository.State.Loading)
            } else {
                repository.dataSource.invalidateCache()
                repository.dataSource.fetchExhibitorProfile(request).c()
                    .b { ExhibitorProfileRepository.State.Success(it) }
                    .d { ExhibitorProfileRepository.State.Error(it) }
                    .e(ExhibitorProfileRepository.State.Loading)
            }
            // The subscription is added to model.disposables, so it outlives onPause and is
            // cleared in onDismiss.
            profileSource.h(Schedulers.io()).c(AndroidSchedulers.mainThread())
                .f(ExhibitorProfileResultConsumer(model))
                .c(model.disposables)
            if (isAdded) {
                // Requests the first page, page 0, with pageLimit items.
                teamMemberViewModel.loadTeamMembers(
                    NetworkUtils.isNetworkAvailable(requireContext()),
                    Request(
                        Payload(
                            ExhibitorListRequest().apply {
                                exhibitorId = this@ExhibitorProfileFragment.exhibitorId
                                currentPage = 0
                                limit = pageLimit
                            }
                        )
                    )
                )

                if (!isImagesLoaded) {
                    isImagesLoaded = true
                    teamMemberViewModel.getTeamCountResponse.e(viewLifecycleOwner, DeferredRunnable(this, 1))
                }

                if (!isRoomsLoaded) {
                    isRoomsLoaded = true
                    teamMemberViewModel.eventBus.j().f(ProfileScrollListener(this, 1)).c(disposables)
                }
            }

            if (!isPendingRefresh) {
                isPendingRefresh = true
                profileViewModel.exhibitorDetailResponse.e(
                    viewLifecycleOwner,
                    RatingResponseObserver(this, 0)
                )
            }

            // Repeats the onResume subscription, guarded by the same flag, so whichever runs first
            // subscribes.
            if (!isRefreshing) {
                isRefreshing = true
                profileViewModel.eventbus.j().f(ProfileErrorConsumer(this, 0))
                    .c(disposables)
            }
        }
    }

    override fun updateProgress(totalPercent: String?, progressPercent: String?) {
        // The result is progress × 100 / total; for example, progress "25" and total "200" give
        // 2500 / 200 = 12.5, which is stored as 12. A total of "0" makes a float division by zero,
        // and null arguments throw at the !!.
        val totalVal = SnackbarHelper.toNumberText(progressPercent!!).toFloat() * 100
        val pPercentage = totalVal / (SnackbarHelper.toNumberText(totalPercent!!).toFloat())
        fragmentDorteRexViewProfileBinding.progressBar.progress = pPercentage.toInt()
    }

    // Shows the notifier on the event's tab unless that tab is already shown in the expanded sheet.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: ProfileMessageEvent?) {
        // Events that are null or have an empty from are ignored.
        if (messageEvent != null && !messageEvent.from.isNullOrEmpty()) {
            val from = messageEvent.from
            if (!tabIndexMap.isNullOrEmpty()) {
                val index = tabIndexMap[from]
                // Tabs missing from tabIndexMap or mapped to -1 are skipped; the current tab is
                // marked only while the sheet is collapsed.
                if (index != null && index != -1 && (fragmentDorteRexViewProfileBinding.profileTabs.viewPager.currentItem != index || bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)) {
                    val tab = fragmentDorteRexViewProfileBinding.profileTabs.tabLayout.getTabAt(index)
                    // The ?. chain skips tabs without a custom view or without a viewNotifier
                    // child.
                    val view = tab?.customView?.findViewById<View>(R.id.viewNotifier)
                    // The notifier background is built from the accent colour resolved through
                    // contextToPass, with the _500sdp dimension.
                    view?.background =
                        RoundedBackgroundFactory.create(
                            ColorUtils.getColorValue(contextToPass, getString(R.string.ACCENT_COLOR)),
                            resources.getDimension(
                                R.dimen._500sdp
                            ),
                            0,
                            ColorUtils.getColorValue(contextToPass, getString(R.string.ACCENT_COLOR)),
                            1
                        )
                    view?.visibility = View.VISIBLE
                }
            }
        }
    }
}
