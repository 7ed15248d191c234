package com.google.android.exoplayer2.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.timezone.BookmarkAttendeeAdapter
import app.timezone.FeedAttachmentHost
import app.timezone.SelectableAdapter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.base.BaseActivity
import base.UnpinClickListener
import bindings.LayoutMoreUserActionBottomSheetBinding
import booth.BoothBottomSheet
import app.dorterex.ExhibitorProfileFragment
import app.dorterex.HiltBoothRatingSheet
import colors.ColorUtils
import com.torritra.analytics.AnalyticsEnum
import com.torritra.common.AppFragmentState
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.meeting.SetMeetingResponse
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.FullVideoActivity
import com.torritra.ui.activity.WelcomeVideoActivity
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity
import com.torritra.ui.activity.feed.FeedCreateActivity
import com.torritra.ui.activity.forgotpassword.ChangePasswordActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import com.torritra.ui.activity.survey.GeneralSurveyActivity
import app.contest.ui.ContestDetailFragment
import contest.PostContestFragment
import app.dialogs.ConfirmDialog
import app.gif.GifPickerFragment
import exhibitors.BoothListFragment
import app.dorterex.ProductImagesFragment
import app.event.ActionCallback
import fragments.FilterListFragment
import app.event.PeopleListFragment
import app.event.PeopleTabsFragment
import fragments.ReceptionFragment
import app.event.ResultTarget
import event.EndDateFragment as TimeDateSelectionFragment
import network.NetworkUtils
import observers.MeetingResultObserver
import org.json.JSONObject
import panels.OptionsBottomSheet
import repository.ErrorMapper
import repository.MeetingRepository
import repository.SuccessMapper
import io.reactivex.rxkotlin.addTo
import config.ApiEnvironment as EventSession
import sheets.ContestAttachmentSheet
import app.schedule.ContestBottomSheet
// Kind 15's sheet (dismiss, selectionData, activity, layoutBottomSheetBinding.actionButton) is the
// attendee sheet, whose AttendeeDetailCallback the selection dialog takes; the optimised build named it DeferredAction.
import app.schedule.AttendeeActionCallback as DeferredAction
import sheets.DeleteNoteListener
import sheets.EnableClickRunnable
import app.schedule.EndDateTimePickerFragment
import app.schedule.FilterBottomSheet
import app.schedule.NoOpSelectionListener
import app.schedule.ProfileEditBottomSheetFragment
import app.schedule.ScheduleMeetingSheet
import sheets.SelectionDialogFragment
import app.schedule.SpeakerProfileSheet
import app.schedule.UserActionBottomSheet
import subscribers.MeetingResultSubscriber
import com.torritra.analytics.AnalyticsTracker
import app.util.SnackbarHelper as CommonUtils
import util.PreferenceStore
import utils.TimeZoneProvider
import java.io.File
import java.util.ArrayList
import java.util.Locale

class l_2 private constructor(
    val type: Int,
    val target: Any
) : View.OnClickListener {

    constructor(target: BaseActivity<*>) : this(2, target)
    constructor(target: ScheduleMeetingSheet) : this(17, target)
    constructor(target: DeferredAction) : this(15, target)
    constructor(target: SpeakerProfileSheet) : this(16, target)
    constructor(target: ContestBottomSheet) : this(12, target)
    constructor(target: UserActionBottomSheet) : this(18, target)
    constructor(target: ContestAttachmentSheet) : this(13, target)
    constructor(target: ProfileEditBottomSheetFragment) : this(19, target)
    constructor(target: FilterBottomSheet) : this(14, target)
    constructor(target: ContestNavigationActivity) : this(3, target)
    constructor(target: FullVideoActivity) : this(4, target)
    constructor(target: WelcomeVideoActivity) : this(5, target)
    constructor(target: BlockedUsersActivity) : this(6, target)
    constructor(target: ChangePasswordActivity) : this(7, target)
    constructor(target: MainActivity) : this(8, target)
    constructor(target: OnBoardingActivity) : this(9, target)
    constructor(target: GeneralSurveyActivity) : this(10, target)
    constructor(target: OptionsBottomSheet) : this(20, target)
    constructor(target: BoothBottomSheet) : this(21, target)
    constructor(target: PeopleListFragment) : this(22, target)
    constructor(target: ActionCallback) : this(23, target)
    constructor(target: FilterListFragment) : this(24, target)
    constructor(target: TimeDateSelectionFragment) : this(25, target)
    constructor(target: GifPickerFragment) : this(26, target)
    constructor(target: PostContestFragment) : this(27, target)
    constructor(target: ContestDetailFragment) : this(28, target)
    constructor(target: FeedAttachmentHost) : this(11, target)

    private fun applyFilterSelection(view: View) {
        val filterFragment = target as FilterListFragment
        val filterSheet = filterFragment.parentSheet
        val currentFragment = filterSheet.layoutBottomSheetDorteRexBinding.filterViewPager.currentItem
        if (m_2.a(ResultTarget::class, filterSheet.sourceName)) {
            (filterSheet.filterTabs.get(currentFragment).fragment as FilterListFragment).resetFilters()
            filterSheet.tabCounters.get(currentFragment).setText("0")
            filterSheet.tabCounters.get(currentFragment).setVisibility(View.GONE)
            filterSheet.tabLayout.removeAllTabs()
            filterSheet.tabLayout.setupWithViewPager(filterSheet.viewPager)
            filterSheet.setupTabs(filterSheet.viewPager, filterSheet.tabLayout)
            val collection = ArrayList<Tags>()
            val iterator = filterSheet.sessionFilterTracklist.iterator()
            while (iterator.hasNext()) {
                val tag = iterator.next()
                if (tag.isSelected) {
                    collection.add(tag)
                }
            }
            val size = collection.size
            val collection2 = ArrayList<Tags>()
            val iterator2 = filterSheet.sessionFilterSpeakerlist.iterator()
            while (iterator2.hasNext()) {
                val tag2 = iterator2.next()
                if (tag2.isSelected) {
                    collection2.add(tag2)
                }
            }
            val selectedCount = collection2.size + size
            val dst = ArrayList<Tags>()
            val iterator3 = filterSheet.sessionFilterTaglist.iterator()
            while (iterator3.hasNext()) {
                val tag3 = iterator3.next()
                if (tag3.isSelected) {
                    dst.add(tag3)
                }
            }
            filterSheet.appliedFilterCount = dst.size + selectedCount
            filterSheet.layoutBottomSheetDorteRexBinding.appliedCountText.setText(
                "" + filterSheet.appliedFilterCount + " " + filterSheet.getResources().getString(R.string.APPLIED)
            )
        } else {
            if (m_2.a(BoothListFragment::class, filterSheet.sourceName)) {
                (filterSheet.filterTabs.get(currentFragment).fragment as FilterListFragment).resetFilters()
                filterSheet.tabCounters.get(currentFragment).setText("0")
                filterSheet.tabCounters.get(currentFragment).setVisibility(View.GONE)
                if (currentFragment == 0) {
                    filterSheet.firstTabFilterCount = 0
                    filterSheet.appliedFilterCount = filterSheet.secondTabFilterCount
                    if (filterSheet.filterTabs.size > 0) {
                        if (filterSheet.filterTabs.get(0).fragment is FilterListFragment) {
                            (filterSheet.filterTabs.get(0).fragment as FilterListFragment).clearFilters()
                        }
                        filterSheet.selectedSpeakerIds.clear()
                        filterSheet.tagSelectionListener.onSelectionChanged(filterSheet.selectedSpeakerIds)
                        filterSheet.filterChangeListener.onFilterChanged()
                    }
                    filterSheet.reloadFirstTab()
                } else {
                    filterSheet.secondTabFilterCount = 0
                    filterSheet.appliedFilterCount = filterSheet.firstTabFilterCount
                    if (filterSheet.filterTabs.size > 0) {
                        if (filterSheet.filterTabs.get(1).fragment is FilterListFragment) {
                            (filterSheet.filterTabs.get(1).fragment as FilterListFragment).clearFilters()
                        }
                        filterSheet.selectedTrackIds.clear()
                        filterSheet.trackSelectionListener.onTracksChanged(filterSheet.selectedTrackIds)
                        filterSheet.filterChangeListener.onFilterChanged()
                    }
                    filterSheet.reloadSecondTab()
                }
                filterSheet.layoutBottomSheetDorteRexBinding.appliedCountText.setText(
                    "" + filterSheet.appliedFilterCount + " " + filterSheet.getResources().getString(R.string.APPLIED)
                )
            } else {
                if (m_2.a(PeopleTabsFragment::class, filterSheet.sourceName)) {
                    val list = filterSheet.peopleFilterFields
                    if (!list.isNullOrEmpty()) {
                        val fieldName = if (filterSheet.peopleFilterFields.get(currentFragment).defaultFieldName.length > 0) {
                            filterSheet.peopleFilterFields.get(currentFragment).defaultFieldName
                        } else {
                            filterSheet.peopleFilterFields.get(currentFragment).id.orEmpty()
                        }

                        val filterList = (filterSheet.filterTabs.get(currentFragment).fragment as FilterListFragment).getSelectedFilters()
                        var remainingCount = filterSheet.appliedFilterCount
                        filterSheet.appliedFilterCount = remainingCount - filterList.size
                        if (filterList.isNotEmpty()) {
                            val tags = ArrayList<Tags>()
                            for (item in filterList) {
                                if (fieldName == "Interest" || fieldName == "Industry") {
                                    tags.add(
                                        Tags(
                                            item,
                                            true,
                                            defaultFieldName = fieldName,
                                            isFilterItemLable = filterSheet.peopleFilterFields.get(currentFragment)
                                                .defaultFieldName.length > 0
                                        )
                                    )
                                } else {
                                    tags.add(
                                        Tags(
                                            item,
                                            true,
                                            defaultFieldName = fieldName,
                                            isFilterItemLable = filterSheet.peopleFilterFields.get(currentFragment)
                                                .defaultFieldName.length > 0
                                        )
                                    )
                                }
                                remainingCount--
                            }
                            filterSheet.peopleFilters?.put(fieldName, tags)
                        }
                        val fragment = filterSheet.filterTabs.get(currentFragment).fragment as FilterListFragment
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            val tabSize = adapter.tags.size
                            if (tabSize > 0) {
                                var counter = 0
                                do {
                                    val position = counter + 1
                                    val interestTabName = PreferenceStore.getInstance(adapter.context)
                                        ?.getString("INTEREST_TAB_NAME", "interest") ?: "interest"
                                    val industryTabName = PreferenceStore.getInstance(adapter.context)
                                        ?.getString("INDUSTRY_LABEL", "industry") ?: "industry"
                                    if (fieldName.contains(interestTabName, true)
                                        && adapter.tags[counter].isSelected
                                        || fieldName.contains(industryTabName, true)
                                        && adapter.tags[counter].isSelected
                                        || fieldName.equals(adapter.tags[counter].type, true)
                                        && adapter.tags[counter].isSelected
                                    ) {
                                        val sourceName = adapter.sourceName
                                        if (m_2.a(PeopleTabsFragment::class, sourceName) && adapter.filterType == "PEOPLE_FILTER_TAGS") {
                                            adapter.tags[counter].isSelected = false
                                        }
                                    }
                                    counter = position
                                } while (position < tabSize)
                            }
                            adapter.notifyDataSetChanged()
                        }
                        filterSheet.layoutBottomSheetDorteRexBinding.appliedCountText.setText(
                            "" + remainingCount + " " + filterSheet.getResources().getString(R.string.APPLIED)
                        )
                        filterSheet.peopleFilters?.put(fieldName, emptyList<Tags>())
                        filterSheet.tabCounters.get(currentFragment).setText("0")
                        filterSheet.tabCounters.get(currentFragment).setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (type) {
            2 -> {
                val activity = target as BaseActivity<*>
                activity.descDialog?.dismiss()
            }
            3 -> {
                val activity2 = target as ContestNavigationActivity
                activity2.fragmentNavigator?.navigateBack(true)
            }
            4 -> {
                (target as FullVideoActivity).onBackPressed()
            }
            5 -> {
                val welcomeActivity = target as WelcomeVideoActivity
                if (welcomeActivity.isPageLoaded) {
                    if (welcomeActivity.playerState == 1) {
                        welcomeActivity.binding.webView.loadUrl("javascript:pause();")
                        if (welcomeActivity.binding.overlayView.getVisibility() == View.GONE) {
                            welcomeActivity.binding.overlayView.startAnimation(welcomeActivity.fadeInAnimation)
                            welcomeActivity.binding.overlayView.setVisibility(View.VISIBLE)
                        }
                    } else {
                        welcomeActivity.binding.webView.loadUrl("javascript:play();")
                        welcomeActivity.hideOverlay()
                    }
                }
            }
            6 -> {
                (target as BlockedUsersActivity).onBackPressed()
            }
            7 -> {
                (target as ChangePasswordActivity).finish()
            }
            8 -> {
                val mainActivity = target as MainActivity
                val state = mainActivity.bottomSheetBehavior.state
                if (state == 3 && state != 5) {
                    mainActivity.hideBottomSheet()
                }
            }
            9 -> {
                val onBoardingActivity = target as OnBoardingActivity
                onBoardingActivity.searchText = ""
                onBoardingActivity.resetSearch()
                onBoardingActivity.refreshList()
            }
            10 -> {
                (target as GeneralSurveyActivity).finish()
            }
            11 -> {
                val feedTarget = target as FeedAttachmentHost
                val inner = feedTarget.context
                if (inner is FeedCreateActivity) {
                    val activity3 = inner
                    val captureImage = feedTarget.captureImage
                    activity3.captureImage = captureImage
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(activity3, "android.permission.CAMERA") == -1) {
                            ActivityCompat.requestPermissions(activity3, arrayOf("android.permission.CAMERA"), activity3.cameraRequestCode)
                        } else if (captureImage) {
                            activity3.launchImageCapture()
                        } else {
                            activity3.launchVideoCapture()
                        }
                    } else {
                        activity3.launchImageCapture()
                    }
                } else if (inner is ContestNavigationActivity) {
                    val activity4 = inner
                    val captureImage = feedTarget.captureImage
                    val postFragment = activity4.fragmentNavigator?.currentFragment() as PostContestFragment
                    postFragment.captureImage = captureImage
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(postFragment.requireActivity(), "android.permission.CAMERA") == -1) {
                            ActivityCompat.requestPermissions(postFragment.requireActivity(), arrayOf("android.permission.CAMERA"), postFragment.cameraRequestCode)
                        } else if (captureImage) {
                            postFragment.launchImageCapture()
                        } else {
                            postFragment.launchVideoCapture()
                        }
                    } else {
                        postFragment.launchImageCapture()
                    }
                }
            }
            12 -> {
                (target as ContestBottomSheet).dismiss()
            }
            13 -> {
                val resultSheet = target as ContestAttachmentSheet
                if (!(resultSheet.contestDetail?.multipleFile.isNullOrEmpty())) {
                    val file = resultSheet.contestDetail?.multipleFile?.get(0)?.fileName
                    if (file != null) {
                        val fileName = resultSheet.contestDetail?.multipleFile?.get(0)?.fileName
                        val fileUrl = StringBuilder().append(Store.baseUrl).append("contest/")
                            .append(EventSession.getEventId()).append(File.separator).append(fileName).toString()
                        // Opens the attachment in a Chrome custom tab
                        val intent = Intent("android.intent.action.VIEW")
                        val color = ColorUtils.parseColor(
                            resultSheet.requireContext(),
                            resultSheet.getString(R.string.PRIMARY_COLOR)
                        ) or -16777216
                        val activity = resultSheet.hostActivity()
                        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            val sessionBundle = Bundle()
                            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
                            intent.putExtras(sessionBundle)
                        }
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                        val colorBundle = Bundle()
                        colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
                        intent.putExtras(colorBundle)
                        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
                        val uri = Uri.parse(fileUrl)
                        intent.setPackage("com.android.chrome")
                        intent.setData(uri)
                        ContextCompat.startActivity(activity, intent, null)
                    }
                }
            }
            14 -> {
                val filterSheet = target as FilterBottomSheet
                if (filterSheet.sourceName == BoothListFragment::class.java.getSimpleName()) {
                    filterSheet.appliedFilterCount = 0
                    filterSheet.firstTabFilterCount = 0
                    filterSheet.secondTabFilterCount = 0
                    filterSheet.layoutBottomSheetDorteRexBinding.tabLayoutFilter.removeAllTabs()
                    val tabsBinding = filterSheet.layoutBottomSheetDorteRexBinding
                    tabsBinding.tabLayoutFilter.setupWithViewPager(tabsBinding.filterViewPager)
                    val pager = filterSheet.layoutBottomSheetDorteRexBinding.filterViewPager
                    val tabs = filterSheet.layoutBottomSheetDorteRexBinding.tabLayoutFilter
                    filterSheet.setupTabs(pager, tabs)
                    filterSheet.filterChangeListener.onFilterChanged()
                    filterSheet.getSheetDialog().dismiss()
                }
                if (filterSheet.filterTabs.size > 0) {
                    val slideCount = filterSheet.filterTabs.size
                    if (slideCount > 0) {
                        var pos = 0
                        do {
                            val nextPos = pos + 1
                            if (filterSheet.filterTabs.get(pos).fragment is FilterListFragment) {
                                (filterSheet.filterTabs.get(pos).fragment as FilterListFragment).clearFilters()
                            } else if (filterSheet.filterTabs.get(pos).fragment is TimeDateSelectionFragment) {
                                filterSheet.timeFilters.clear()
                                val sel = filterSheet.filterTabs.get(pos).fragment as TimeDateSelectionFragment
                                sel.binding.edtEndTime.setText("")
                                sel.binding.edtStartTime.setText("")
                                CommonUtils.resetDateField(
                                    sel.hostContext(),
                                    sel.binding.edtStartTime,
                                    1
                                )
                                CommonUtils.resetDateField(
                                    sel.hostContext(),
                                    sel.binding.edtEndTime,
                                    1
                                )
                            }
                            pos = nextPos
                        } while (nextPos < slideCount)
                    }
                    val countView = filterSheet.layoutBottomSheetDorteRexBinding.appliedCountText
                    val outputBuilder = StringBuilder()
                    val selectedCount = filterSheet.filterCountText.toIntOrNull()
                    val text = CommonUtils.formatCount(selectedCount ?: 0)
                    countView.setText(
                        outputBuilder
                            .append(text)
                            .append(' ')
                            .append(filterSheet.getResources().getString(R.string.APPLIED))
                            .toString()
                    )
                }
                if (filterSheet.sourceName == ResultTarget::class.java.getSimpleName()) {
                    for (tag in filterSheet.sessionFilterTracklist) {
                        tag.isSelected = false
                    }
                    for (tag in filterSheet.sessionFilterSpeakerlist) {
                        tag.isSelected = false
                    }
                    for (tag in filterSheet.sessionFilterTaglist) {
                        tag.isSelected = false
                    }
                    filterSheet.layoutBottomSheetDorteRexBinding.tabLayoutFilter.removeAllTabs()
                    val tabsBinding = filterSheet.layoutBottomSheetDorteRexBinding
                    tabsBinding.tabLayoutFilter.setupWithViewPager(tabsBinding.filterViewPager)
                    val pager = filterSheet.layoutBottomSheetDorteRexBinding.filterViewPager
                    val tabs = filterSheet.layoutBottomSheetDorteRexBinding.tabLayoutFilter
                    filterSheet.setupTabs(pager, tabs)
                    val trackList = filterSheet
                        .filterTabs
                        .get(0)
                        .fragment as FilterListFragment
                    filterSheet.selectedTrackIds = trackList.getSelectedFilters()
                    val speakerList = filterSheet
                        .filterTabs
                        .get(1)
                        .fragment as FilterListFragment
                    filterSheet.selectedSpeakerIds = speakerList.getSelectedFilters()
                    val tagList = filterSheet
                        .filterTabs
                        .get(2)
                        .fragment as FilterListFragment
                    filterSheet.selectedTagIds = tagList.getSelectedFilters()
                    filterSheet.trackSelectionListener.onTracksChanged(filterSheet.selectedTrackIds)
                    filterSheet.speakerSelectionListener.onSelectionChanged(filterSheet.selectedSpeakerIds)
                    filterSheet.tagSelectionListener.onSelectionChanged(filterSheet.selectedTagIds)
                    filterSheet.filterChangeListener.onFilterChanged()
                    filterSheet.getSheetDialog().dismiss()
                }
                if (filterSheet.sourceName == PeopleTabsFragment::class.java.getSimpleName()) {
                    filterSheet.appliedFilterCount = 0
                    filterSheet.peopleFilters?.clear()
                    filterSheet.peopleFilterListener.onPeopleFiltersApplied(HashMap(), 0)
                    filterSheet.peopleFilterAdapter?.resetSelection()
                    var reqPos = 0
                    val limit = filterSheet.tabCounters.size
                    if (limit > 0) {
                        do {
                            val nextReq = reqPos + 1
                            filterSheet.tabCounters.get(reqPos).setText("0")
                            filterSheet.tabCounters.get(reqPos).setVisibility(View.GONE)
                            reqPos = nextReq
                        } while (nextReq < limit)
                    }
                    filterSheet.filterChangeListener.onFilterChanged()
                    filterSheet.getSheetDialog().dismiss()
                }
            }
            15 -> {
                val deferredSheet = target as DeferredAction
                deferredSheet.dismiss()
                val dialog = SelectionDialogFragment(
                    0,
                    deferredSheet.selectionData,
                    NoOpSelectionListener()
                )
                val host = deferredSheet.activity as FragmentActivity
                dialog.isCancelable = false
                dialog.show(host.supportFragmentManager, SelectionDialogFragment.TAG)
                deferredSheet.layoutBottomSheetBinding.actionButton.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    EnableClickRunnable(deferredSheet),
                    200L
                )
            }
            16 -> {
                val speakerSheet = target as SpeakerProfileSheet
                speakerSheet.dismiss()
            }
            17 -> {
                val meetingSheet = target as ScheduleMeetingSheet
                if (meetingSheet.layoutBottomSheetBinding.edtMessage.text.toString().trim().isNotEmpty()) {
                    val bundle = Bundle()
                    val analyticsObj = JSONObject()
                    analyticsObj.put("recipient attendee id", meetingSheet.attendeeId)
                    analyticsObj.put("attendee name", meetingSheet.attendeeName)
                    val bound = meetingSheet.sourceScreen
                    if (bound == BookmarkAttendeeAdapter::class.java.getSimpleName()) {
                        analyticsObj.put("source", "people")
                    } else if (bound == ReceptionFragment::class.java.getSimpleName()) {
                        analyticsObj.put("source", "reception")
                    } else if (bound == SelectableAdapter::class.java.getSimpleName()) {
                        analyticsObj.put("source", "room")
                    } else if (bound == ExhibitorProfileFragment::class.java.getSimpleName()) {
                        analyticsObj.put("source", "booth")
                    } else if (bound == ProductImagesFragment::class.java.getSimpleName()) {
                        analyticsObj.put("source", "booth")
                    } else if (bound == HiltBoothRatingSheet::class.java.getSimpleName()) {
                        analyticsObj.put("source", "booth")
                    } else {
                        analyticsObj.put("source", "people")
                    }
                    AnalyticsTracker(10).trackEvent(
                        meetingSheet.requireActivity(),
                        AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                        "send meet invite",
                        ScheduleMeetingSheet::class.java.getSimpleName(),
                        bundle,
                        analyticsObj
                    )
                    val fromTime = meetingSheet.meetingDate + " " + meetingSheet.startTime
                    val toTime = meetingSheet.meetingDate + " " + meetingSheet.endTime
                    val startFormat = "yyyy-MM-dd " + TimeZoneProvider.getTimeFormat(meetingSheet.requireContext())
                    val meetingStartTime = TimeZoneProvider.parseToMillis(
                        fromTime.trim(),
                        startFormat,
                        meetingSheet.requireContext()
                    )
                    val endFormat = "yyyy-MM-dd " + TimeZoneProvider.getTimeFormat(meetingSheet.requireContext())
                    val meetingEndTime = TimeZoneProvider.parseToMillis(
                        toTime.trim(),
                        endFormat,
                        meetingSheet.requireContext()
                    )
                    val dateTime = meetingSheet.meetingDate.trim() + "T" +
                        meetingSheet.startTime.split(" ").get(0).trim() +
                        ":00" + TimeZoneProvider.getTimeZoneOffset(meetingSheet.requireContext())
                    val messageText = meetingSheet.layoutBottomSheetBinding.edtMessage.text.toString()
                    if (NetworkUtils.isNetworkAvailable(meetingSheet.requireContext())) {
                        val response = SetMeetingResponse()
                        response.meetingDate = dateTime
                        response.meetingEndTime = meetingEndTime
                        response.meetingStartTime = meetingStartTime
                        response.message = messageText
                        response.numberOfSlots = 1
                        response.slotDuration = meetingSheet.slotDuration
                        val payload = Payload(response)
                        val request = Request(payload)
                        val viewModel = meetingSheet.viewModel
                        val userId = meetingSheet.attendeeId
                        val repository = viewModel.meetingRepository
                        val meetingObservable = repository.api.setMeeting(userId, request).toObservable()
                        val mapped = meetingObservable.map(SuccessMapper)
                        mapped.onErrorReturn(ErrorMapper)
                                .startWith(MeetingRepository.State.Loading)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(MeetingResultSubscriber(viewModel)).addTo(viewModel.disposables)
                        meetingSheet.viewModel.meetingResult.observe(
                            meetingSheet,
                            MeetingResultObserver(meetingSheet)
                        )
                    } else {
                        val attached = meetingSheet.requireActivity()
                        val snackMsg = meetingSheet.requireActivity().getString(R.string.NO_INTERNET_CONNECTION)
                        val decor = meetingSheet.requireActivity().window.decorView as ViewGroup
                        CommonUtils.showSnackbar(attached, snackMsg, decor, 3000)
                    }
                } else {
                    val host = meetingSheet.requireActivity()
                    val validateMsg = meetingSheet.requireActivity().getString(R.string.PLEASE_DESCRIBE_THE_PURPOSE_OF_MEETING)
                    val root = meetingSheet.requireActivity().window.decorView as ViewGroup
                    CommonUtils.showSnackbar(host, validateMsg, root, 3000)
                }
            }
            18 -> {
                val actionSheet = target as UserActionBottomSheet
                if (actionSheet.layoutBottomSheetBinding.closeButton.alpha >= 1.0f) {
                    actionSheet.dismiss()
                }
            }
            19 -> {
                val profileSheet = target as ProfileEditBottomSheetFragment
                val activity = profileSheet.requireActivity()
                val title = profileSheet.getString(R.string.DELETE_THIS_NOTE)
                val message = profileSheet.getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE)
                val positive = profileSheet.getString(R.string.DELETE)
                val negative = profileSheet.getString(R.string.CLOSE)
                val listener = DeleteNoteListener(profileSheet)
                val confirmDialog = ConfirmDialog(title, message, positive, negative)
                confirmDialog.show(activity.supportFragmentManager, ConfirmDialog.TAG)
                confirmDialog.onConfirmListener = listener
            }
            20 -> {
                (target as OptionsBottomSheet).dismiss()
            }
            21 -> {
                (target as BoothBottomSheet).dismiss()
            }
            22 -> {
                val peopleFragment = target as PeopleListFragment
                if (peopleFragment.binding.chkFilter.isChecked) {
                    peopleFragment.filterFlag = "YES"
                    peopleFragment.isFilterEnabled = true
                } else {
                    peopleFragment.filterFlag = "NO"
                    peopleFragment.isFilterEnabled = false
                }
                peopleFragment.currentPage = 0
                peopleFragment.loadedCount = 0
                peopleFragment.items.clear()
                peopleFragment.fetchPeople(false)
            }
            23 -> {
                val actionGroup = target as ActionCallback
                val anchor = actionGroup.binding.imgOptions
                val unpinLabel = actionGroup.contextToPass.getString(R.string.UNPIN).uppercase(Locale.ROOT)
                val unpinBinding = LayoutMoreUserActionBottomSheetBinding.inflate(actionGroup.layoutInflater)
                val unpinWindow = PopupWindow(unpinBinding.root, -2, -2, true)
                unpinWindow.showAsDropDown(anchor)
                unpinBinding.actionText.setText(actionGroup.getString(R.string.UNPIN))
                unpinBinding.root.setOnClickListener(UnpinClickListener(actionGroup, unpinLabel, unpinWindow))
            }
            24 -> {
                applyFilterSelection(v)
            }
            25 -> {
                val timeSheet = target as TimeDateSelectionFragment
                val datePart: String
                val hrLabel: String
                val minLabel: String
                val periodLabel: String
                if (timeSheet.binding.edtStartTime.text.toString().length > 0) {
                    datePart = timeSheet.binding.edtStartTime.text.toString().split(" ")
                        .get(0)
                    hrLabel = timeSheet.binding.edtStartTime.text.toString().split(" ")
                        .get(1).split(":").get(0)
                    minLabel = timeSheet.binding.edtStartTime.text.toString().split(" ")
                        .get(1).split(":").get(1)
                    periodLabel = timeSheet.binding.edtStartTime.text.toString().split(" ")
                        .get(2)
                } else {
                    datePart = ""
                    hrLabel = ""
                    minLabel = ""
                    periodLabel = ""
                }
                val picker = EndDateTimePickerFragment(
                    TimeDateSelectionFragment::class.simpleName.toString(),
                    "start date",
                    datePart,
                    hrLabel,
                    minLabel,
                    periodLabel,
                    timeSheet.minDate.toLong(),
                    timeSheet.maxDate.toLong()
                )
                picker.show(timeSheet.childFragmentManager, EndDateTimePickerFragment.TAG)
                timeSheet.binding.edtStartTime.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(androidx.core.widget.d_2(timeSheet), 200L)
            }
            26 -> {
                val gifSheet = target as GifPickerFragment
                val gifView = gifSheet.fragmentBinding.gifView
                gifView.setMedia(null)
                gifSheet.fragmentBinding.gifContainer.setVisibility(View.GONE)
                val senderEdit = gifSheet.fragmentBinding.messageInput.edtMessage.text
                val senderText = if (senderEdit == null) {
                    null
                } else {
                    senderEdit.toString()
                }
                if (senderText != null && senderText.trim().length > 0) {
                    gifSheet.fragmentBinding.messageInput.btnSend.setVisibility(View.VISIBLE)
                } else {
                    gifSheet.fragmentBinding.messageInput.btnSend.setVisibility(View.GONE)
                }
            }
            27 -> {
                val contestPost = target as PostContestFragment
                contestPost.pickFromGallery = true
                if (Build.VERSION.SDK_INT >= 23) {
                    contestPost.checkStoragePermission(true)
                } else {
                    contestPost.openGallery()
                }
            }
            else -> {
                val detailFragment = target as ContestDetailFragment
                val detailBundle = Bundle()
                detailBundle.putSerializable("contestType", detailFragment.contestType)
                detailBundle.putSerializable("contestDetail", detailFragment.contestDetail)
                val navigator = (detailFragment.hostActivity as ContestNavigationActivity).fragmentNavigator
                navigator?.navigateTo(AppFragmentState.POST_CONTEST, detailBundle, true)
            }
        }
    }
}
