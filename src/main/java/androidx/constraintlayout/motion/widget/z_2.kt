/*
 * Packs several small UI actions into one Runnable, so each can be handed to a handler and run
 * later. Each secondary constructor fixes an integer kind and stores its two arguments in target
 * and payload. run() switches on kind, casts both fields back to the types that constructor took,
 * and carries out the action: switching the main screen's tab, filling a language list, choosing a
 * meeting date, setting up a toolbar, or updating a brochure or product file upload. The
 * meeting-date action can post a second instance of this class, kind 24, that clicks the chosen
 * date once scrolling has had time to bring it on screen.
 */
package androidx.constraintlayout.motion.widget

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapters.LanguageAdapter

import app.schedule.HostFragment
import app.schedule.LanguageTimezoneBottomSheet
import app.schedule.ScheduleMeetingSheet

import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.enumeration.ContestStatus
import com.torritra.enumeration.MediaUploadType
import com.torritra.hrtech.R
import com.torritra.models.MeetingDates
import com.torritra.models.TabsModel
import com.torritra.models.common.Request
import com.torritra.models.image.UrlListsItem
import com.torritra.models.onboarding.Language
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.profile.ProfileActivity
import com.torritra.ui.activity.scan_lead.ScanLeadActivity
import com.torritra.viewmodels.user.ProfileSettingViewModel

import config.ApiEnvironment

import contest.ContestDetailsFragment
import contest.ContestEntryFragment
import contest.ContestFullScreenFragment
import contest.ContestInfoFragment
import app.contest.ui.QuizFinishFragment

import databinding.MainActivityBinding

import exhibitor.AddProductFragment
import exhibitor.BoothFragment
import exhibitor.CustomCtaFragment
import exhibitor.ExhibitorInformationFragment
import exhibitor.ListingBannerImagesFragment
import app.ui.LiveActivityHost
import exhibitor.ProductDetailsFragment
import app.ui.ProductFileProgressCallback
import app.ui.ProductFileUploadCallback
import exhibitor.SocialLinksFragment

import app.event.BaseFragment
import app.event.CallbackTargetThree
import fragments.LoungeFragment

import java.io.File
import java.util.Date

import kotlin.jvm.internal.Ref

import meeting.ScheduleMeetingSheet2

import util.PreferenceStore as AppPreferences
import utils.DateUtils
import util.PreferenceStore
import app.util.SnackbarHelper as ViewHelper

/**
 * Runnable that performs one of several posted actions; [kind] selects the action,
 * [target] and [payload] carry its arguments.
 */
class z_2 private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Runs for kind 25. It sets up the toolbar of the fragment's host activity to suit whichever
     * fragment that activity's navigator reports as current. The contest activity and the
     * exhibitor activity are checked in two separate if blocks, and an activity that is neither is
     * left unchanged. Inside each block the branches form an else-if chain, so the first fragment
     * type that matches wins.
     */
    private fun updateToolbar() {
        // Both casts throw ClassCastException unless the instance came from the (BaseFragment,
        // String) constructor, which is the only one that yields kind 25.
        val fragment = target as BaseFragment
        // Only the contest details, contest info and default contest branches use this title; the
        // exhibitor branches take their titles from string resources or stored preferences
        // instead.
        val toolbarTitle = payload as String

        if (fragment.activity is ContestNavigationActivity) {
            val activity = fragment.activity as ContestNavigationActivity
            if (activity.fragmentNavigator?.currentFragment() is QuizFinishFragment) {
                // Quiz finish screen: the toolbar stays visible with only a close icon; the title,
                // action icon and action button are hidden. The action icon's image, rotation and
                // the title alpha are still reset here.
                activity.binding?.toolbar?.visibility =
                    View.VISIBLE
                activity.binding?.actionIcon?.visibility =
                    View.GONE
                activity.binding?.titleText?.visibility =
                    View.GONE
                activity.binding?.actionButton?.visibility =
                    View.GONE
                activity.binding?.navigationIcon?.setImageResource(
                    R.drawable.ic_close
                )
                activity.binding?.actionIcon?.setImageResource(
                    R.drawable.ic_toolbar_info
                )
                activity.binding?.actionIcon?.rotation =
                    0.0f
                activity.binding?.titleText?.alpha =
                    1.0f

            } else if (activity.fragmentNavigator?.currentFragment() is ContestDetailsFragment) {

                // Contest details screen: the title comes from the payload, and the action icon is
                // a vertical-dots image turned 90 degrees. The icon is shown unless contestStatus
                // equals ENDED ignoring case, so "ended" or "Ended" also hides it.
                activity.binding?.toolbar?.visibility =
                    View.VISIBLE
                if (!activity.contestStatus.equals(
                        ContestStatus.ENDED.toString(),
                        true)) {
                    activity.binding?.actionIcon?.visibility =
                        View.VISIBLE
                }
                else    activity.binding?.actionIcon?.visibility = View.GONE

                activity.binding?.titleText?.visibility =
                    View.VISIBLE
                activity.binding?.titleText?.text =
                    toolbarTitle
                activity.binding?.actionButton?.visibility =
                    View.GONE
                activity.binding?.actionIcon?.setImageResource(
                    R.drawable.ic_more_vert
                )
                activity.binding?.actionIcon?.rotation =
                    90.0f
                activity.binding?.actionButton?.visibility =
                    View.GONE

            } else if (activity.fragmentNavigator?.currentFragment() is ContestEntryFragment) {
                // Contest entry screen: a close icon and a progress-style action button, with no
                // title or action icon. The !! on actionButton throws if binding is null at this
                // point.
                activity.binding?.toolbar?.visibility =
                    View.VISIBLE
                activity.binding?.actionIcon?.visibility =
                    View.GONE
                activity.binding?.titleText?.visibility =
                    View.GONE
                activity.binding?.navigationIcon?.setImageResource(
                    R.drawable.ic_close
                )
                activity.binding?.actionButton?.visibility =
                    View.VISIBLE
                ViewHelper.updateProgressButton(
                    activity,
                    activity.binding?.actionButton!!,
                    true
                )


            } else if (activity.fragmentNavigator?.currentFragment() is ContestFullScreenFragment) {
                // Full-screen contest: the toolbar is hidden and the screen is forced to
                // landscape. Only this branch and the final else set requestedOrientation. The
                // quiz, details, entry and info branches keep whatever orientation was last set,
                // so going from full screen to one of them stays in landscape.
                activity.binding?.toolbar?.visibility =
                    View.GONE
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                activity.binding?.titleText?.visibility =
                    View.GONE
                activity.binding?.actionButton?.visibility =
                    View.GONE
            } else if (activity.fragmentNavigator?.currentFragment() is ContestInfoFragment) {
                // Contest info screen: back arrow, payload title, and the info icon shown upright
                // at 0 degrees.
                activity.binding?.toolbar?.visibility =
                    View.VISIBLE
                activity.binding?.titleText?.visibility =
                    View.VISIBLE
                activity.binding?.navigationIcon?.setImageResource(
                    R.drawable.ic_back_toolbar
                )
                activity.binding?.actionButton?.visibility =
                    View.GONE
                activity.binding?.titleText?.text =
                    toolbarTitle
                activity.binding?.navigationIcon?.setImageResource(
                    R.drawable.ic_back_toolbar
                )
                activity.binding?.actionIcon?.rotation =
                    0.0f
                activity.binding?.actionIcon?.setImageResource(
                    R.drawable.ic_toolbar_info
                )
                activity.binding?.actionIcon?.visibility =
                    View.VISIBLE
            } else {
                // Any other current fragment lands here, and so does a null one: if
                // fragmentNavigator or its current fragment is null, every is-check above is
                // false. The result is portrait, the payload title, an info icon, a back arrow and
                // no action button.
                activity.binding?.toolbar?.visibility =
                    View.VISIBLE
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                activity.binding?.actionIcon?.visibility =
                    View.VISIBLE
                activity.binding?.titleText?.visibility =
                    View.VISIBLE
                activity.binding?.titleText?.text =
                    toolbarTitle
                activity.binding?.actionIcon?.rotation =
                    0.0f
                activity.binding?.actionIcon?.setImageResource(
                    R.drawable.ic_toolbar_info
                )
                activity.binding?.navigationIcon?.setImageResource(
                    R.drawable.ic_back_toolbar
                )
                activity.binding?.titleText?.alpha =
                    1.0f
                activity.binding?.actionButton?.visibility =
                    View.GONE
            }

        }

        // This check runs after, not instead of, the contest check. Every title set in this block
        // goes through activity.binding!!, so a null binding throws.
        if (fragment.activity is WeldeTecActivity) {
            val activity = fragment.activity as WeldeTecActivity

            // Each matched fragment type gets a fixed string resource as its title;
            // AddProductFragment and ProductDetailsFragment share the same heading.
            if (activity.fragmentNavigator?.currentFragment() is SocialLinksFragment) {
                setTextFromResource(
                    activity,
                    R.string.SOCIAL_LINKS, activity.binding!!.toolbar.titleText
                )
            }
            else if (activity.fragmentNavigator?.currentFragment() is ExhibitorInformationFragment) {
                setTextFromResource(
                    activity,
                    R.string.EXHIBITOR_INFORMATION, activity.binding!!.toolbar.titleText
                )
            }
            else if (activity.fragmentNavigator?.currentFragment() is LiveActivityHost) {
                setTextFromResource(
                    activity,
                    R.string.BROCHURE, activity.binding!!.toolbar.titleText
                )
            }
            else if (activity.fragmentNavigator?.currentFragment() is CustomCtaFragment) {
                setTextFromResource(
                    activity,
                    R.string.CUSTOM_CTA, activity.binding!!.toolbar.titleText
                )
            }
            else if (activity.fragmentNavigator?.currentFragment() is AddProductFragment) {
                setTextFromResource(
                    activity,
                    R.string.ADD_PRODUCT_MODAL_HEADING, activity.binding!!.toolbar.titleText
                )
            }
            else if (activity.fragmentNavigator?.currentFragment() is ProductDetailsFragment) {

                setTextFromResource(
                    activity,
                    R.string.ADD_PRODUCT_MODAL_HEADING, activity.binding!!.toolbar.titleText
                )
            }


            else if (activity.fragmentNavigator?.currentFragment() is ListingBannerImagesFragment) {

                setTextFromResource(
                    activity,
                    R.string.LISTING_BANNER_IMAGES, activity.binding!!.toolbar.titleText
                )

            }
            else if (activity.fragmentNavigator?.currentFragment() is BoothFragment) {

                // Booth screen: the title is the stored "BoothName" preference, or the given
                // default when that key was never saved.
                val titleView = activity.binding!!.toolbar.titleText
                // The store is created lazily on first use, with a private file (mode 0) named
                // from the app name string and Store.preferenceSuffix.
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore()
                    PreferenceStore.instance?.preferences = activity.getSharedPreferences(
                        "TORRITRA_APP_" + activity.getString(io.agora.rtc.R.string.app_name) + "_" + Store.preferenceSuffix,
                        0
                    )
                }
                titleView.text = PreferenceStore.instance!!.getString(
                    "BoothName",
                    ""
                )

            }

            else if (activity.screenMode == 0) {

                // Reached only when no fragment type above matched. With screenMode 0, the title
                // is the booth name, set the same way as on the booth screen; any other screenMode
                // leaves the title as it was.
                val titleView = activity.binding!!.toolbar.titleText
                // PreferenceStore.instance is a shared static. Whichever branch or action creates
                // it first chooses its preferences file, and every later caller reuses that
                // instance unchanged.
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore()
                    PreferenceStore.instance?.preferences = activity.getSharedPreferences(
                        "TORRITRA_APP_" + activity.getString(io.agora.rtc.R.string.app_name) + "_" + Store.preferenceSuffix,
                        0
                    )
                }
                titleView.text = PreferenceStore.instance!!.getString(
                    "BoothName",
                    ""
                )

            }

        }

    }

    /** R8's outline d0_2.a: shows the string [resId] in [view]. */
    private fun setTextFromResource(context: android.content.Context, resId: Int, view: android.widget.TextView) {
        view.text = context.getString(resId)
    }

    /** kotlin.text's contains\$default bridge (vi.i_2.K) with ignoreCase given and mask 2. */
    @Suppress("UNUSED_PARAMETER")
    private fun containsDefault(text: String, other: String, ignoreCase: Boolean, mask: Int): Boolean =
        text.contains(other, ignoreCase)

    /**
     * Dispatches on kind. Kinds 19 to 28 have their own branches. Checking the constructors one by
     * one, the else branch is reached only with 29, from the (ScheduleMeetingSheet2, Request)
     * constructor.
     */
    override fun run() {
        when (kind) {
            // Kind 19, a tab selection in the main activity: it loads the tab icon, tints it
            // white, then opens the screen that belongs to the tab's original name.
            19 -> { val model    = target as  TabsModel
        val m = payload as MainActivity
        val tabType = model.tabOrignalName

        // A non-null icon takes priority over iconSvg. iconSvg is loaded only when icon is null
        // and the string is non-empty; otherwise the tab icon keeps its previous image. The load
        // goes through the request manager Glide gives for m, which ties it to that activity.
        if (model.icon != null) {
            Glide.get(m).requestManagerRetriever.get(m).load(model.icon).into((m.requireBinding() as MainActivityBinding).toolbarLayout.tabIcon)
        } else if (model.iconSvg.length > 0) {
            Glide.get(m).requestManagerRetriever.get(m).load(
                model.iconSvg
            ).into((m.requireBinding() as MainActivityBinding).toolbarLayout.tabIcon)

        }
        (m.requireBinding() as MainActivityBinding).toolbarLayout.tabIcon.setColorFilter(ContextCompat.getColor(m, R.color.white))
        // Matching is exact and case-sensitive on the original name. An unknown name only updates
        // the icon and opens nothing.
        when (tabType) {
            "AGENDA" -> {
                m.loadFragment(
                    m.agendaFragment
                )
            }
            "ENGAGE" -> {
                m.loadFragment(
                    m.engageFragment
                )
            }
            "LOUNGE" -> {
                // Lounge is the one tab that builds a new fragment on each selection. The new
                // instance is also saved in m.loungeFragment. If the class has no simple name, an
                // empty string is passed instead.
                val className: String? = MainActivity::class.simpleName
                m.loadFragment(LoungeFragment.newInstance(
                    1,  className?:"").also { m.loungeFragment = it })
            }
            "VIRTUAL_BOOTH" -> {
                m.loadFragment(
                    m.dorteRexFragment
                )
            }
            "ROOMS" -> {
                m.loadFragment(
                    m.roomsFragment
                )
            }
            "PEOPLE" -> {
                m.loadFragment(
                    m.peopleFragment
                )
            }
            "LEADERBOARD" -> {
                m.loadFragment(
                    m.leaderboardFragment
                )
            }
            "HAPPENING_NOW" -> {
                m.loadFragment(
                    m.happeningNowFragment
                )
            }
            "SCAN_LEADS" -> {
                // Scan leads opens a separate activity instead of swapping the fragment inside
                // MainActivity.
                val intent = Intent(m, ScanLeadActivity::class.java)
                m.startActivity(intent)
            }
            "MEETINGS" -> {
                m.loadFragment(
                    m.meetingsFragment
                )
            }
            "EVENT_FEED" -> {
                m.loadFragment(
                    m.eventFeedFragment
                )
            }
            "RECEPTION" -> {
                m.loadFragment(
                    m.receptionFragment
                )
            }
            "Embed Your App" -> {
                // The whole tab model is passed on, so openEmbeddedApp can read any field of it.
                m.openEmbeddedApp(model)
            }
        }

        return }

            // Kind 20: reading viewModelLazy.value creates the view model on first access, and the
            // request is handed to it.
            20 -> { val profileActivity = target as ProfileActivity
        val request = payload as Request<Any>
        with(profileActivity.viewModelLazy.value as ProfileSettingViewModel) {
            sendRequest(request)
        }
        return }
            // Kind 21: the file name and the "CUSTOM" source are both set before onFileSelected
            // runs, so the callback sees the new values. A null file name becomes an empty string.
            21 -> { val hostFragment = target as HostFragment
        val urlItem = payload as UrlListsItem
        hostFragment.fileName = urlItem.fileName ?: ""
        hostFragment.fileSource = "CUSTOM"
        hostFragment.onFileSelected() }
            // Kind 22: an empty result does nothing, so the shimmer placeholder stays. Otherwise
            // the sheet's list is cleared before the new items are added, which keeps items from
            // piling up over repeated calls.
            22 -> { val listTime = target as ArrayList<Language>
        val languageTimezoneBottomSheet = payload as LanguageTimezoneBottomSheet
        if (listTime.isNotEmpty()) {
            languageTimezoneBottomSheet.languages.clear()
            languageTimezoneBottomSheet.languages.addAll(listTime)
            languageTimezoneBottomSheet.layoutBottomSheetBinding.shimmerRecyclerView.hideShimmerAdapter()

            val languages = languageTimezoneBottomSheet.languages
            val context = languageTimezoneBottomSheet.contextToPass
            // The preferences holder is created lazily on first use. Its file name joins a fixed
            // prefix, the theme string and Store.preferenceSuffix, and mode 0 makes it private.
            if (AppPreferences.instance == null) {
                AppPreferences.instance = AppPreferences()
                AppPreferences.instance?.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.TORRITRA_THEME) + "_" + Store.preferenceSuffix,
                    0
                )
            }
            // The key includes the current event id, so each event keeps its own saved language.
            val savedLanguageId = AppPreferences.instance?.getString("AppLanguageId_${ApiEnvironment.getEventId()}", "")
            // Mark the language saved for the current event as selected
            for (index in 0 until languages.size) {
                // Every item is reassigned, which clears any earlier selection. The comparison
                // ignores case, so a saved "EN" selects an item whose id is "en". Ids that differ
                // only in case would all be selected.
                languages[index].isSelected = languages[index].id.equals(savedLanguageId, true)
            }

            // A new adapter and a vertical, non-reversed layout manager are attached each time,
            // replacing the shimmer adapter hidden above.
            languageTimezoneBottomSheet.languageAdapter =
                LanguageAdapter(languages,
                    languageTimezoneBottomSheet.hostActivity(), languageTimezoneBottomSheet.contextToPass)
            languageTimezoneBottomSheet.layoutBottomSheetBinding.shimmerRecyclerView.layoutManager =
                LinearLayoutManager(
                    languageTimezoneBottomSheet.contextToPass,
                    RecyclerView.VERTICAL, false
                )
            languageTimezoneBottomSheet.layoutBottomSheetBinding.shimmerRecyclerView.adapter = languageTimezoneBottomSheet.languageAdapter
        }
        return }
            // Kind 23 chooses which date tab to click. With no selected slot, or a missing start
            // or end time, it falls through to clicking position 0. A start on today clicks
            // position 0 and returns. Otherwise it works out an index, scrolls to it and posts a
            // kind-24 click.
            23 -> { val scheduleMeetingSheet: ScheduleMeetingSheet = target as ScheduleMeetingSheet
        val dates = payload as  List<MeetingDates>

        val slot = scheduleMeetingSheet.selectedSlot
        if (slot != null) {
            val startMillis = slot.meetingStartTimeMilli
            if (!startMillis.isNullOrEmpty()) {
                val endMillis = slot.meetingEndTimeMilli
                if (!endMillis.isNullOrEmpty()) {
                    if (DateUtils.isToday(startMillis, scheduleMeetingSheet.requireContext())) {
                        if (scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.adapter != null) {
                            // findViewHolderForAdapterPosition returns null for a position that is
                            // not laid out, so the click is skipped quietly in that case.
                            if (scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.adapter?.itemCount!! > 0) {
                                scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.findViewHolderForAdapterPosition(0)?.let {
                                    it.itemView?.performClick()
                                }
                            }
                        }
                        return
                    }
                    val dayLabel = DateUtils.getDayLabel(
                        scheduleMeetingSheet.requireContext(),
                        startMillis
                    )

                    // The IntRef starts at 0, so a meeting on neither tomorrow nor exactly one
                    // listed date goes to the first tab. The same object is passed to the posted
                    // kind-24 runnable, which reads it when it runs.
                    val data = Ref.IntRef()
                    val blockDuration: Long

                    // A meeting labelled as tomorrow picks the second date.
                    if (dayLabel == scheduleMeetingSheet.resources.getString(R.string.TOMORROW)) {
                        data.element = 1
                    } else if (dates.isNotEmpty()) {
                        // The date tab is used only when exactly one date matches the meeting start
                        val modelToday: MeetingDates? = dates.singleOrNull {
                            // A date qualifies only if its short formatted date contains the
                            // meeting's one (case-sensitive) and the full formatted dates are
                            // equal. singleOrNull returns null when no date or more than one date
                            // qualifies, and the index then stays at its default.
                            if (it.meetingOpenSlotsDate != null && it.meetingOpenSlotsDate?.date != null)
                                containsDefault(
                                    DateUtils.formatDate(
                                        it.meetingOpenSlotsDate?.date!!,
                                        scheduleMeetingSheet.requireContext()
                                    ), DateUtils.formatDate(
                                        Date(startMillis.toLong()),
                                        scheduleMeetingSheet.requireContext()
                                    ), false, 2
                                ) && DateUtils.formatFullDate(
                                    it.meetingOpenSlotsDate?.date!!,
                                    scheduleMeetingSheet.requireContext()
                                ) == DateUtils.formatFullDate(
                                    Date(startMillis.toLong()),
                                    scheduleMeetingSheet.requireContext()
                                )
                            else false
                        }
                        // Worked example: with five dates, Monday to Friday, and a meeting on
                        // Thursday that is neither today nor tomorrow, only index 3 matches, so
                        // data.element becomes 3.
                        if (null != modelToday) {
                            data.element =
                                dates.indexOf(modelToday)
                        }
                    }

                    if (scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.adapter != null) {
                        val itemCount = scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.adapter?.itemCount!!
                        val position = data.element
                        // An index at or past itemCount does nothing, so no scroll and no click;
                        // the earlier 0 return means the caller is done.
                        if (itemCount > position) {
                            scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.smoothScrollToPosition(position)
                            // The kind-24 click finds nothing if the holder at that index is not
                            // yet laid out. So indexes above 1 wait 250 ms after the smooth scroll
                            // starts, while 0 and 1 are posted with no delay. In the Thursday
                            // example, 3 is below 5, so the list scrolls and the click runs 250 ms
                            // later.
                            blockDuration = if (data.element > 1) 250L else 0L
                            Handler(Looper.getMainLooper()).postDelayed(z_2(scheduleMeetingSheet, data), blockDuration)
                        }
                    }
                    return
                }
            }
        }
        // Fallback for a missing slot or missing times: click the first date, if its holder
        // exists.
        scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.findViewHolderForAdapterPosition(0)?.let {
            it.itemView?.performClick()
        }
        return }
            // Kind 24 clicks the date at the index the IntRef holds when this runs, not when it
            // was posted.
            24 -> { val scheduleMeetingSheet: ScheduleMeetingSheet = target as ScheduleMeetingSheet
                    val data = payload as Ref.IntRef
                    scheduleMeetingSheet.layoutBottomSheetBinding.datesRecyclerView.findViewHolderForAdapterPosition(data.element)?.let {
                        it.itemView?.performClick()
                    }
                    return }
            25 -> {updateToolbar()
            }
            // Kind 26: resets both paging counters to the first page before searching, so a new
            // query never continues an earlier query's pages.
            26 -> { val callbackTargetThree = target as CallbackTargetThree
        val editable = payload as Editable?
        callbackTargetThree.currentPage = 1
        callbackTargetThree.pageNumber = 1
        callbackTargetThree.search(editable.toString()) }
            // Kind 27: the ObjectRef must hold a String path. The shown name is its last segment,
            // so "/docs/deck.ppt" becomes "deck.ppt". The cast of the host activity throws unless
            // the fragment sits in a WeldeTecActivity. The file is uploaded with the brochure
            // media type and the fixed MIME type, and its result and progress callbacks are bound
            // to this host.
            27 -> { val liveActivityHost = target as LiveActivityHost
        val data = payload as Ref.ObjectRef<*>
        val path = data.element as String
        liveActivityHost.selectedFileName = File(path).name
        val isUploadedready = MediaUploadType.BROCHURE.toString()
        (liveActivityHost.hostActivity() as WeldeTecActivity).uploadMedia(
            File(path),
            "application/vnd.ms-powerpoint",
            isUploadedready,
            ProductFileUploadCallback(liveActivityHost),
            ProductFileProgressCallback(liveActivityHost),
            true
        )
                return }
            // Kind 28: disables the upload button and swaps the last product file entry for the
            // finished model, then refreshes only that row. productFiles must be non-empty; an
            // empty list gives index -1 and throws.
            28 -> { val liveActivityHost = target as LiveActivityHost
        val productFileModel = payload as ProductFilesModel
        liveActivityHost.requireBinding().uploadButton.isEnabled = false
        liveActivityHost.productFiles[liveActivityHost.productFiles.size - 1] = productFileModel
        liveActivityHost.productFilesAdapter?.notifyItemChanged(liveActivityHost.productFiles.size - 1)
        return }
        else -> { val scheduleMeetingSheet2 = target as ScheduleMeetingSheet2
        val request = payload as Request<Any>
        with (scheduleMeetingSheet2.viewModel()) { sendRequest(request) }
        return }
        }
    }

    /**
     * Two constructors take a ScheduleMeetingSheet and two take a LiveActivityHost. Overload
     * resolution tells them apart only by the second parameter's type: List versus Ref.IntRef, and
     * ProductFilesModel versus Ref.ObjectRef.
     */
    constructor(scheduleMeetingSheet: ScheduleMeetingSheet, meetingDates: List<*>) : this(23, scheduleMeetingSheet, meetingDates)

    constructor(scheduleMeetingSheet: ScheduleMeetingSheet, position: Ref.IntRef) : this(24, scheduleMeetingSheet, position)

    constructor(hostFragment: HostFragment, urlData: UrlListsItem) : this(21, hostFragment, urlData)

    /**
     * The tab model comes before the activity here, unlike most constructors, and run() casts
     * target and payload in that same order.
     */
    constructor(tabsModel: TabsModel, mainActivity: MainActivity) : this(19, tabsModel, mainActivity)

    constructor(profileActivity: ProfileActivity, request: Request<Any>) : this(20, profileActivity, request)

    constructor(fragment: BaseFragment, title: String) : this(25, fragment, title)

    constructor(callbackTargetThree: CallbackTargetThree, editable: Editable?) : this(26, callbackTargetThree, editable)

    /**
     * The list comes first and the sheet second; run() for kind 22 relies on this order when it
     * casts.
     */
    constructor(list: ArrayList<*>, languageTimezoneBottomSheet: LanguageTimezoneBottomSheet) : this(22, list, languageTimezoneBottomSheet)

    constructor(liveActivityHost: LiveActivityHost, productFileModel: ProductFilesModel) : this(28, liveActivityHost, productFileModel)

    constructor(liveActivityHost: LiveActivityHost, filePath: Ref.ObjectRef<*>) : this(27, liveActivityHost, filePath)

    /**
     * The only constructor that yields kind 29, which run() handles in its else branch.
     */
    constructor(scheduleMeetingSheet2: ScheduleMeetingSheet2, request: Request<Any>) : this(29, scheduleMeetingSheet2, request)

}
