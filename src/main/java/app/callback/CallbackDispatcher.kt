/*
 * Routes three listener callbacks (Rx accept, a Play services task completion and NestedScrollView
 * scroll changes) through one class. The kind code is fixed by whichever constructor overload is
 * chosen and selects the branch, and target is cast to the matching screen type. accept shows a
 * generic error message on the target's activity. onComplete stores a successful string result as
 * the device token in a lazily created PreferenceStore. onScrollChange starts page loads or fades
 * a title. onComplete reads no kind, while accept and onScrollChange send unlisted codes to their
 * else branch, so an instance fits only the listener its target type belongs to.
 */
package app.callback

import android.content.Context
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import app.contest.ui.ContestDetailFragment2
import app.event.EndDatePickerRunnable
import app.event.ExhibitorFragment
import app.event.FragmentCallbackTarget
import app.event.FragmentInjectable
import app.event.ListingFragment
import app.event.PaginatedListFragment
import app.event.PeopleListFragment
import app.event.ResultsFragment
import app.feed.FeedDetailFragment
import app.feed.FeedFragment
import app.loading.LoadMoreRunnable
import app.pages.PageListFragment
import io.reactivex.functions.Consumer
import app.schedule.AttendeeDetailDialog
import app.schedule.DeferredAction
import app.schedule.ScheduleListFragment
import app.schedule.SpeakerProfileSheet
import app.sheet.BottomSheetListFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import util.PreferenceStore
import app.util.SnackbarHelper
import network.NetworkUtils
import app.dorterex.DorteRexFragment
import app.dorterex.DorteRexFragment2

import com.torritra.application.TorritraApplicationClass
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.main.MainActivity



/**
 * One callback object serving many listener interfaces; [kind] selects which behaviour
 * applies and [target] holds the object the callback works on.
 */
class CallbackDispatcher private constructor(val kind: Int, val target: Any?) :
    OnCompleteListener<Any?>,
    Consumer<Any?>,
    NestedScrollView.OnScrollChangeListener {

    /**
     * Each branch casts target to the type its constructor paired with the kind, and code 27, from
     * the FeedDetailFragment overload, reaches the else branch. Most branches build the
     * SOMETHING_WENT_WRONG string and hand it, with the activity and a root view, to
     * SnackbarHelper. Codes 14, 20 and 21 only call requireActivity, which throws when the
     * fragment is not attached, and show no message.
     */
    override fun accept(value: Any?) {
        // Assigned only in the code 15 branch, where it holds the bottom sheet window's decor view
        // when that window exists.
        var decorView: View? = null
        when (kind) {
            12 -> {
                val activity = target as MainActivity
                val message = activity.getString(R.string.SOMETHING_WENT_WRONG)
                // The message attaches to the activity's whole window decor view, cast to
                // ViewGroup, with 3000 passed as the duration argument.
                SnackbarHelper.showSnackbar(activity, message, activity.window.decorView as ViewGroup, 3000)
            }
            13 -> {
                val fragment = target as ScheduleListFragment
                fragment.requireActivity()
                val activity = fragment.requireActivity()
                val message = fragment.getString(R.string.SOMETHING_WENT_WRONG)
                // Unlike the other branches, this one goes through showErrorMessage with a null
                // second argument instead of a snackbar on a given view.
                SnackbarHelper.showErrorMessage(activity, null, message)
            }
            14 -> {
                val sheet = target as SpeakerProfileSheet
                sheet.requireActivity()
            }
            15 -> {
                val dialog = target as AttendeeDetailDialog
                val activity = dialog.requireActivity()
                val message = dialog.getString(R.string.SOMETHING_WENT_WRONG)
                // This snackbar attaches to the bottom sheet's own window when it has one, and to
                // the activity's otherwise.
                val window = dialog.bottomSheet.window
                if (window != null) {
                    decorView = window.decorView
                }
                // When the sheet has no window, decorView stays null and the activity's decor view
                // is used instead.
                SnackbarHelper.showSnackbar(activity, message, (decorView ?: activity.window.decorView) as ViewGroup, 3000)
            }
            16 -> {
                val fragment = target as DorteRexFragment
                val activity = fragment.requireActivity()
                val message = fragment.getString(R.string.SOMETHING_WENT_WRONG)
                SnackbarHelper.showSnackbar(
                    activity, message,
                    fragment.requireActivity().window.decorView as ViewGroup, 3000
                )
            }
            17 -> {
                val fragment = target as DorteRexFragment2
                val activity = fragment.requireActivity()
                val message = fragment.getString(R.string.SOMETHING_WENT_WRONG)
                SnackbarHelper.showSnackbar(
                    activity, message,
                    fragment.requireActivity().window.decorView as ViewGroup, 3000
                )
            }
            20 -> {
                val fragment = target as ResultsFragment
                fragment.requireActivity()
            }
            21 -> {
                val fragment = target as FragmentInjectable
                fragment.requireActivity()
            }
            23 -> {
                val fragment = target as FragmentCallbackTarget
                val activity = fragment.requireActivity()
                val message = fragment.getString(R.string.SOMETHING_WENT_WRONG)
                SnackbarHelper.showSnackbar(
                    activity, message,
                    fragment.requireActivity().window.decorView as ViewGroup, 3000
                )
            }
            else -> {
                // Reached for code 27 and for any other code not matched above, so a target that
                // is not a FeedDetailFragment fails this cast.
                val fragment = target as FeedDetailFragment
                val activity = fragment.requireActivity()
                val message = fragment.getString(R.string.SOMETHING_WENT_WRONG)
                SnackbarHelper.showSnackbar(
                    activity, message,
                    fragment.requireActivity().window.decorView as ViewGroup, 3000
                )
            }
        }
    }

    /**
     * Ignores kind and treats target as the application, which matches the kind 11 overload. A
     * failed task stores nothing. On success the result is cast to a nullable String and saved
     * under DeviceToken, creating the shared PreferenceStore first if none exists.
     */
    override fun onComplete(task: Task<Any?>) {
        val context: Context = target as TorritraApplicationClass
        if (task.isSuccessful) {
            val token = task.result as String?
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore()
                val created = PreferenceStore.instance
                if (created != null) {
                    // The file name joins TORRITRA_APP_, the app_name string, an underscore and
                    // Store.preferenceSuffix; mode 0 is Context.MODE_PRIVATE.
                    created.preferences = context.getSharedPreferences(
                        "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' +
                            Store.preferenceSuffix,
                        0
                    )
                }
            }
            val store = PreferenceStore.instance
            // Relies on the instance created above or earlier; the !! throws if it is still null.
            store!!.saveString("DeviceToken", token)
        }
    }

    /**
     * The bottom test compares scrollY with the last child's measured height minus the scroll
     * view's own height. For a 2000-pixel child in an 800-pixel view, a load is considered once
     * scrollY reaches 1200 while scrolling downward.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Assigned only in the code 25 branch.
        var titleView: TextView? = null
        // Each list loads its next page once the user scrolls down to the bottom of the content
        when (kind) {
            18 -> {
                val fragment = target as PeopleListFragment
                // Guards: a last child exists, the bottom is reached, the scroll moved downward,
                // the fragment is not on its last page, the network is available and no load is
                // already running.
                if (v.getChildAt(v.childCount - 1) != null &&
                    scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY && !fragment.isLastPage &&
                    NetworkUtils.isNetworkAvailable(fragment.hostContext) && !fragment.isLoading
                ) {
                    // Set before posting so that further scroll events during the 500 ms delay
                    // fail the isLoading check and post no second load; this method never clears
                    // it.
                    fragment.isLoading = true
                    fragment.getBinding().progressBar.visibility = View.VISIBLE
                    // A DeferredAction built from the fragment runs on the main looper 500 ms
                    // later.
                    Handler(Looper.getMainLooper()).postDelayed(DeferredAction(fragment), 500L)
                }
            }
            19 -> {
                val fragment = target as ListingFragment
                if (v.getChildAt(v.childCount - 1) != null &&
                    scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY && !fragment.isLastPage &&
                    NetworkUtils.isNetworkAvailable(fragment.hostContext) && !fragment.isLoading
                ) {
                    // Same guard and delayed DeferredAction flow as code 18.
                    fragment.isLoading = true
                    fragment.getBinding().progressBar.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed(DeferredAction(fragment), 500L)
                }
            }
            22 -> {
                val fragment = target as ExhibitorFragment
                // Prints on every scroll event for this code, whether or not a load starts.
                println("Scrolling event")
                if (v.getChildAt(v.childCount - 1) != null &&
                    scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY && !fragment.isLastPage &&
                    NetworkUtils.isNetworkAvailable(fragment.hostContext) && !fragment.isLoading
                ) {
                    // Unlike codes 18 and 19, no progress bar is shown before the delayed load.
                    fragment.isLoading = true
                    Handler(Looper.getMainLooper()).postDelayed(DeferredAction(fragment), 500L)
                }
            }
            24 -> {
                val fragment = target as PaginatedListFragment
                // Beyond reaching the bottom while moving down from a positive offset, no network
                // or last-page check happens here; the decision comes from the layout manager's
                // counts below.
                if (v.getChildAt(v.childCount - 1) != null &&
                    scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY && scrollY > 0
                ) {
                    val layoutManager = fragment.layoutManager
                    if (layoutManager != null) {
                        // The counts are written into the fragment's own fields before the
                        // comparison reads them back.
                        fragment.visibleItemCount = layoutManager.childCount
                        fragment.totalItemCount = fragment.layoutManager!!.itemCount
                        val firstVisibleItem = fragment.layoutManager!!.findFirstVisibleItemPosition()
                        val loading = fragment.isLoading
                        // Loads when the visible items reach the end of the list. For example, 5
                        // visible items starting at position 15 with 20 in total gives 5 + 15 >=
                        // 20, which starts a load if hasMorePages is true.
                        if (!loading && fragment.visibleItemCount + firstVisibleItem >= fragment.totalItemCount &&
                            !loading && fragment.hasMorePages
                        ) {
                            fragment.isLoading = true
                            // page is incremented before loadNextPage is called.
                            fragment.page++
                            fragment.loadNextPage()
                        }
                    }
                }
            }
            25 -> {
                val fragment = target as ContestDetailFragment2
                // Fade the title in as the content scrolls up
                val alpha = 1.0f.coerceAtMost(
                    scrollY.toFloat() / (fragment.parentActivity as ContestNavigationActivity).toolbarHeight
                )
                // The alpha is scrollY divided by the toolbar height, capped at 1. With a
                // 200-pixel toolbar, scrollY 50 gives 0.25, and anything from 200 upward gives
                // full opacity. Nothing changes if the activity's binding is null.
                val binding = (fragment.parentActivity as ContestNavigationActivity).binding
                if (binding != null) {
                    titleView = binding.titleText
                }
                if (titleView != null) {
                    titleView.alpha = alpha
                }
            }
            26 -> {
                val fragment = target as FeedFragment
                if (v.getChildAt(v.childCount - 1) != null &&
                    scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY && scrollY > 0
                ) {
                    val layoutManager = fragment.layoutManager
                    if (layoutManager != null) {
                        fragment.visibleItemCount = layoutManager.childCount
                        fragment.totalItemCount = fragment.layoutManager!!.itemCount
                        val firstVisibleItem = fragment.layoutManager!!.findFirstVisibleItemPosition()
                        val loading = fragment.isLoading
                        // Same end-of-list test as code 24, applied to the feed's layout manager
                        // and paging fields.
                        if (!loading && fragment.visibleItemCount + firstVisibleItem >= fragment.totalItemCount &&
                            !loading && fragment.hasMorePages
                        ) {
                            fragment.isLoading = true
                            fragment.page++
                            fragment.loadNextPage()
                        }
                    }
                }
            }
            28 -> {
                val fragment = target as PageListFragment
                if (v.getChildAt(v.childCount - 1) != null &&
                    scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY && !fragment.isLastPage &&
                    NetworkUtils.isNetworkAvailable(fragment.hostContext) && !fragment.isLoading
                ) {
                    fragment.isLoading = true
                    fragment.getBinding().progressBar.visibility = View.VISIBLE
                    // Same flow as code 18, except the delayed load is a LoadMoreRunnable.
                    Handler(Looper.getMainLooper()).postDelayed(LoadMoreRunnable(fragment), 500L)
                }
            }
            else -> {
                // Reached for code 29 and any unmatched code. The progress bar lives on
                // layoutBottomSheetBinding and the delayed load is an EndDatePickerRunnable.
                val fragment = target as BottomSheetListFragment
                if (v.getChildAt(v.childCount - 1) != null &&
                    scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY && !fragment.isLastPage &&
                    NetworkUtils.isNetworkAvailable(fragment.hostContext) && !fragment.isLoading
                ) {
                    fragment.isLoading = true
                    fragment.layoutBottomSheetBinding.progressBar.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed(EndDatePickerRunnable(fragment), 500L)
                }
            }
        }
    }

    /**
     * Each overload fixes the kind code for its target type. accept handles codes 12 to 17, 20,
     * 21, 23 and 27; onScrollChange handles 18, 19, 22, 24 to 26, 28 and 29; onComplete serves
     * code 11.
     */
    constructor(sheet: SpeakerProfileSheet?) : this(14, sheet)

    constructor(fragment: ScheduleListFragment?) : this(13, fragment)

    constructor(dialog: AttendeeDetailDialog?) : this(15, dialog)

    /**
     * onComplete's cast of target to the application matches this overload.
     */
    constructor(application: TorritraApplicationClass?) : this(11, application)

    constructor(activity: MainActivity?) : this(12, activity)

    constructor(fragment: DorteRexFragment?) : this(16, fragment)

    constructor(fragment: DorteRexFragment2?) : this(17, fragment)

    constructor(fragment: PeopleListFragment?) : this(18, fragment)

    constructor(fragment: ResultsFragment?) : this(20, fragment)

    constructor(fragment: PaginatedListFragment?) : this(24, fragment)

    constructor(fragment: FragmentInjectable?) : this(21, fragment)

    constructor(fragment: FragmentCallbackTarget?) : this(23, fragment)

    constructor(fragment: ExhibitorFragment?) : this(22, fragment)

    constructor(fragment: ListingFragment?) : this(19, fragment)

    constructor(fragment: ContestDetailFragment2?) : this(25, fragment)

    constructor(fragment: FeedFragment?) : this(26, fragment)

    /**
     * Code 27 has no case of its own; accept reaches it through its else branch.
     */
    constructor(fragment: FeedDetailFragment?) : this(27, fragment)

    constructor(fragment: PageListFragment?) : this(28, fragment)

    /**
     * Code 29 likewise reaches onScrollChange only through its else branch.
     */
    constructor(fragment: BottomSheetListFragment?) : this(29, fragment)

}
