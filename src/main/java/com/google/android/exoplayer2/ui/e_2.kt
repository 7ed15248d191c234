/*
 * Routes a click to one of many screens, sheets or views by a numeric kind chosen when the
 * listener was built. Each public constructor fixes that kind and the target, and onClick casts
 * the target back to that type in the matching branch. Most branches run on the main thread and
 * start UI work right away: dismissing or showing sheets and popups, starting playback, or
 * navigating. The contest branch also posts data through a view model and an Rx chain, whose
 * results are delivered back on the main thread. Several branches disable the tapped button and
 * post a delayed runnable 200 ms later.
 */
package com.google.android.exoplayer2.ui

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.torritra.analytics.AnalyticsTracker
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewpager.widget.ViewPager
import bindings.ChatOptionsPopupBinding
import bindings.VideoCallBinding
import app.torritra.response.ResponseCallback
import app.gif.GifPickerFragment
import chat.PopupItemClick
import com.torritra.analytics.AnalyticsEnum
import com.torritra.common.AppFragmentState
import com.torritra.enumeration.ContestType
import com.torritra.enumeration.FeedType
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.ResponseContestItem
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.FullVideoActivity
import com.torritra.ui.activity.WelcomeVideoActivity
import com.torritra.ui.activity.weldetec.ProductVideoActivity
import com.torritra.ui.activity.login.LoginWithCodeActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import com.torritra.ui.activity.videocall.VideoCallActivity
import com.torritra.utils.CalendarView
import app.contest.ui.ContestDetailFragment
import app.contest.ui.LoadingObserver
import contest.PostContestFragment
import app.dorterex.ExhibitorProfileFragment
import exhibitors.ApplyCallback
import exhibitors.CategoryCallback
import exhibitors.ClearCallback
import exhibitors.EntryStateConsumer
import exhibitors.ExhibitorFilterPageFragment
import exhibitors.ExhibitorFilterPagerSheet
import exhibitors.TagCallback
import app.settings.TicketInvoicesFragment
import java.util.Calendar
import callbacks.AppFragment
import lounge.CallbackRunnable
import app.event.CallbackTargetTwo
import lounge.EventActionSheet
import lounge.SortCallbackAdapter
import mappers.EntryErrorMapper
import mappers.EntryMapper
import mappers.ResponseErrorMapper
import mappers.ResponseMapper
import mappers.ResponseStateConsumer
import network.NetworkUtils
import org.json.JSONObject
import overlay.SlideSheet
import usecases.CreateContestStateHolder
import io.reactivex.rxkotlin.addTo
import app.schedule.ContestBottomSheet
import app.schedule.DeferredAction
import app.schedule.DispatchingClickListener
import app.schedule.FilterBottomSheet
import app.schedule.ScheduleMeetingSheet
import app.schedule.SortBottomSheet
import app.schedule.TimezonePickerSheet
import sheets.UserReportSheet
import slidepanel.SlideListener
import tasks.VideoCallDelayedAction

/**
 * Click listener whose behaviour is chosen by the kind of target it was created for.
 */
class e_2 private constructor(
    @JvmField val h: Int,
    @JvmField val i: Any
) : View.OnClickListener {

    /**
     * Each constructor pairs its target with one code from 2 to 24, and the primary constructor is
     * private, so h is always one of these codes and i always has the type its branch casts to.
     */
    constructor(i: ViewPager) : this(2, i)

    constructor(i: ContestNavigationActivity) : this(3, i)

    constructor(i: FullVideoActivity) : this(4, i)

    constructor(i: WelcomeVideoActivity) : this(5, i)

    constructor(i: ProductVideoActivity) : this(6, i)

    constructor(i: LoginWithCodeActivity) : this(7, i)

    constructor(i: SurveyQuestionActivity) : this(8, i)

    constructor(i: VideoCallActivity) : this(9, i)

    constructor(i: TextView) : this(10, i)

    constructor(i: ContestBottomSheet) : this(11, i)

    constructor(i: ScheduleMeetingSheet) : this(12, i)

    constructor(i: UserReportSheet) : this(13, i)

    constructor(i: TimezonePickerSheet) : this(14, i)

    constructor(i: EventActionSheet) : this(15, i)

    constructor(i: CallbackTargetTwo) : this(16, i)

    constructor(i: GifPickerFragment) : this(17, i)

    constructor(i: PostContestFragment) : this(18, i)

    constructor(i: ContestDetailFragment) : this(19, i)

    constructor(i: SlideSheet) : this(20, i)

    constructor(i: AppFragment) : this(21, i)

    constructor(i: TicketInvoicesFragment) : this(22, i)

    constructor(i: ExhibitorFilterPagerSheet) : this(23, i)

    constructor(i: CalendarView) : this(24, i)

    /**
     * The branch is chosen only by h. The clicked view v is used only by the contest branch, for
     * its context and window token, and by the GIF popup branch, as the anchor.
     */
    override fun onClick(v: View) {
        when (h) {
            2 -> {
                // ViewPager clamps the index to the last page, so a click on the last page leaves
                // it in place. Without an adapter there are no pages, and nothing happens.
                val v2 = i as ViewPager
                if (v2.adapter != null) {
                    v2.setCurrentItem(v2.currentItem + 1, true)
                }
            }
            3 -> {
                val activity = i as ContestNavigationActivity
                // The bundle stays empty; the event data travels in the JSON object built below.
                val bundle = Bundle()
                val jsonObject = JSONObject()
                jsonObject.put("action", "post")
                jsonObject.put("contest id", activity.contestItem?.id)
                jsonObject.put("contest name", activity.contestItem?.contestName)
                // Only QUIZ, RESPONSE and ENTRY add a "contest type" key. Note that RESPONSE is
                // logged as "topic". Any other type, or a missing contest item, leaves the key
                // out.
                when (activity.contestItem?.contestType) {
                    "QUIZ" -> jsonObject.put("contest type", "quiz")
                    "RESPONSE" -> jsonObject.put("contest type", "topic")
                    "ENTRY" -> jsonObject.put("contest type", "entry")
                }
                AnalyticsTracker(
                    10
                ).logEvent(activity, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "contest action", "ContestNavigationActivity", bundle, jsonObject)
                // Posting happens only when the navigator is currently showing
                // PostContestFragment. On any other screen the click only logs the event and hides
                // the keyboard.
                if (activity.fragmentNavigator?.currentFragment() is PostContestFragment) {
                    val fragment = activity.fragmentNavigator?.currentFragment() as PostContestFragment
                    // This string comparison is case-sensitive, unlike the feedType checks in the
                    // entry path below.
                    if (fragment.contestType.equals(ContestType.RESPONSE.toString())) {
                        val responseContestItem = ResponseContestItem()
                        responseContestItem.feedId = fragment.contestDetail?.feedId
                        responseContestItem.comment = fragment.binding?.commentInput?.text.toString().trim()
                        val payload = Payload(responseContestItem)
                        val request = Request(payload)
                        val viewModel = fragment.viewModel
                        val repository = viewModel.repository
                        val source = repository.api.postResponse(request).toObservable()
                        val mapped = source.map(ResponseMapper)
                        // The stream emits Loading first, then the mapped response or the mapped
                        // error. The network call runs on the io scheduler, and the consumer runs
                        // on the main thread. Adding the disposable to viewModel.disposables ties
                        // the request to the view model's lifetime.
                        mapped.onErrorReturn(ResponseErrorMapper)
                                .startWith(CreateContestStateHolder.ResponseResult.Loading)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResponseStateConsumer(viewModel)).addTo(viewModel.disposables)
                        // The observer is attached only when none is present, so repeated taps do
                        // not stack observers on responseResult.
                        if (!fragment.viewModel.responseResult.hasObservers()) fragment.viewModel.responseResult.observe(fragment.viewLifecycleOwner, ResponseCallback(fragment))
                    } else {
                        val contestRequest = ContestRequest()
                        contestRequest.contestId = fragment.contestItem?.id
                        contestRequest.info = fragment.binding?.commentInput?.text.toString().trim()
                        contestRequest.feedType = fragment.feedType
                        // A DISCUSSION entry sends only its text. Other feed types also send
                        // mediaSize as both width and height, so the media is reported as square.
                        if (!fragment.feedType.equals(FeedType.DISCUSSION.toString(), true)) {
                            contestRequest.imageWidth = fragment.mediaSize.toString()
                            contestRequest.imageHeight = fragment.mediaSize.toString()
                            // For a video, the uploaded file goes in video, the thumbnail goes in
                            // imageUrl, and videoSubType is fixed to "NATIVE". For any other media
                            // type, the file name goes in imageFileName instead.
                            if (fragment.feedType.equals(FeedType.VIDEO.toString(), true)) {
                                contestRequest.video = fragment.mediaFileName
                                contestRequest.imageUrl = fragment.thumbnailUrl
                                contestRequest.videoSubType = "NATIVE"
                            } else {
                                contestRequest.imageFileName = fragment.mediaFileName
                            }
                        }
                        val payload1 = Payload(contestRequest)
                        val request1 = Request(payload1)
                        val viewModel1 = fragment.viewModel
                        val repository1 = viewModel1.repository
                        val source1 = repository1.api.postEntry(request1).toObservable()
                        val mapped1 = source1.map(EntryMapper)
                        mapped1.onErrorReturn(EntryErrorMapper)
                                .startWith(CreateContestStateHolder.EntryResult.Loading)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(EntryStateConsumer(viewModel1)).addTo(viewModel1.disposables)
                        // Same rule as the response path: only the first tap registers a
                        // LoadingObserver on entryResult.
                        if (!fragment.viewModel.entryResult.hasObservers()) fragment.viewModel.entryResult.observe(fragment.viewLifecycleOwner, LoadingObserver(fragment))
                    }
                }
                // The keyboard is hidden after every tap in this branch, including taps where
                // nothing was posted.
                val systemService = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                systemService.hideSoftInputFromWindow(v.windowToken, 0)
            }
            4 -> {
                val fullVideoActivity = i as FullVideoActivity
                fullVideoActivity.binding?.playButton?.visibility = View.GONE
                fullVideoActivity.binding?.playOverlay?.visibility = View.GONE
                // Playback resumes from the stored currentPosition rather than from the start,
                // once the play button and overlay are hidden.
                fullVideoActivity.binding?.videoView?.seekTo(fullVideoActivity.currentPosition)
                fullVideoActivity.binding?.videoView?.start()
            }
            5 -> {
                val welcomeVideoActivity = i as WelcomeVideoActivity
                // Taps made before isReady is set are dropped, not queued.
                if (welcomeVideoActivity.isReady) {
                    welcomeVideoActivity.playWelcomeVideo()
                }
            }
            6 -> {
                val productVideoActivity = i as ProductVideoActivity
                if (productVideoActivity.videoReady) {
                    // A playerState of 1 makes the tap send pause() to the web view's script. It
                    // also fades the controls back in when they are GONE (visibility 8). Any other
                    // state sends play() and calls playVideo().
                    if (productVideoActivity.playerState == 1) {
                        productVideoActivity.binding.webView.loadUrl("javascript:pause();")
                        if (productVideoActivity.binding.controlsLayout.visibility == 8) {
                            productVideoActivity.binding.controlsLayout.startAnimation(productVideoActivity.fadeInAnimation)
                            productVideoActivity.binding.controlsLayout.visibility = View.VISIBLE
                        }
                    } else {
                        productVideoActivity.binding.webView.loadUrl("javascript:play();")
                        productVideoActivity.playVideo()
                    }
                }
            }
            7 -> {
                val activity2 = i as LoginWithCodeActivity
                activity2.finish()
            }
            8 -> {
                val surveyQuestionActivity = i as SurveyQuestionActivity
                surveyQuestionActivity.finish()
            }
            9 -> {
                val videoCallActivity = i as VideoCallActivity
                val lounge = videoCallActivity.loungeTable
                // The profile opens only when the lounge's sourceId is not 0 and the network is
                // available. Otherwise the click does nothing.
                if (lounge?.sourceId != 0
                    && NetworkUtils.isNetworkAvailable(videoCallActivity)
                ) {
                    var epf: ExhibitorProfileFragment? = null
                    if (lounge != null) {
                        epf = ExhibitorProfileFragment.newInstance(lounge.sourceId)
                    }
                    if (epf != null) {
                        epf.show(videoCallActivity.supportFragmentManager, ExhibitorProfileFragment.TAG)
                    }
                    (videoCallActivity.binding as VideoCallBinding).infoButton.isEnabled = false
                    // While the info button is disabled, further taps do not reach this listener.
                    // The posted VideoCallDelayedAction runs 200 ms later.
                    Handler(Looper.getMainLooper()).postDelayed(VideoCallDelayedAction(videoCallActivity, 3), 200L)
                }
            }
            10 -> {
                val text = i as TextView
                // Forwards the click to the wrapped TextView, so its own click listener handles
                // it.
                text.performClick()
            }
            11 -> {
                val contestBottomSheet = i as ContestBottomSheet
                contestBottomSheet.dismiss()
            }
            12 -> {
                val scheduleMeetingSheet = i as ScheduleMeetingSheet
                scheduleMeetingSheet.dismiss()
            }
            13 -> {
                val userReportSheet = i as UserReportSheet
                val feedId = userReportSheet.feedId
                val feedType = userReportSheet.feedType
                // The report uses the sheet's stored feedId and feedType together with the reason
                // text, trimmed of surrounding whitespace.
                userReportSheet.submitReport(feedId, feedType, userReportSheet.layoutBottomSheetBinding.reasonInput.text.toString().trim())
            }
            14 -> {
                val timezonePickerSheet = i as TimezonePickerSheet
                // The Done button's alpha acts as its enabled state. Below full opacity, for
                // example 0.5, the tap is ignored and the sheet stays open.
                if (timezonePickerSheet.layoutBottomSheetBinding.doneButton.alpha >= 1.0f) {
                    timezonePickerSheet.dismiss()
                }
            }
            15 -> {
                val eventActionSheet = i as EventActionSheet
                val item = eventActionSheet.item
                // This follows the video call branch, but the fragment manager comes from the
                // sheet's host activity. The exhibitor button is disabled and a d_2 runnable is
                // posted after 200 ms.
                if (item.sourceId != 0
                    && NetworkUtils.isNetworkAvailable(eventActionSheet.getHostActivity())
                ) {
                    val epf = ExhibitorProfileFragment.newInstance(item.sourceId)
                    epf.show((eventActionSheet.getHostActivity() as FragmentActivity).supportFragmentManager, ExhibitorProfileFragment.TAG)
                    eventActionSheet.binding.exhibitorButton.isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed(androidx.core.widget.d_2(eventActionSheet), 200L)
                }
            }
            16 -> {
                val target_ = i as CallbackTargetTwo
                // The sort sheet is told which screen opened it and which sort is selected now. It
                // reports the user's choice through SortCallbackAdapter.
                val bottomSheet = SortBottomSheet(
                    CallbackTargetTwo::class.simpleName.toString(),
                    target_.selectedSort.toString(),
                    SortCallbackAdapter(target_)
                )
                bottomSheet.show((target_.activity as FragmentActivity).supportFragmentManager, SortBottomSheet.TAG)
                // The sort button is disabled before CallbackRunnable is posted with 1 after 200
                // ms, so taps in that window are not delivered.
                target_.binding.sortButton.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(CallbackRunnable(target_, 1), 200L)
            }
            17 -> {
                val gifFragment = i as GifPickerFragment
                val view = v
                val popupViewBinding = ChatOptionsPopupBinding.inflate(gifFragment.layoutInflater)
                // Passing true makes the popup focusable. It is anchored below the tapped view and
                // sized to its content.
                val popupWindow = PopupWindow(
                    popupViewBinding.root,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    true
                )
                popupWindow.showAsDropDown(view)
                popupViewBinding.homeLabel.text = ""
                popupViewBinding.homeIcon.setImageDrawable(AppCompatResources.getDrawable(gifFragment.requireContext(), R.drawable.ic_home))
                // All three options share one PopupItemClick type, told apart by the indices 0, 1
                // and 2. Each gets the popup window as well as the fragment.
                popupViewBinding.homeOption.setOnClickListener(PopupItemClick(gifFragment, popupWindow, 0))
                popupViewBinding.blockLabel.text = gifFragment.getString(R.string.BLOCK_CONVERSATION)
                popupViewBinding.blockIcon.setImageDrawable(AppCompatResources.getDrawable(gifFragment.requireContext(), R.drawable.ic_note))
                popupViewBinding.blockOption.setOnClickListener(PopupItemClick(gifFragment, popupWindow, 1))
                popupViewBinding.deleteLabel.text = gifFragment.getString(R.string.DELETE_CHAT)
                // The delete icon is made visible here on purpose, since it is the only icon whose
                // visibility this branch sets.
                popupViewBinding.deleteIcon.visibility = View.VISIBLE
                popupViewBinding.deleteIcon.setImageDrawable(AppCompatResources.getDrawable(gifFragment.requireContext(), R.drawable.ic_delete_product))
                popupViewBinding.deleteOption.setOnClickListener(PopupItemClick(gifFragment, popupWindow, 2))
            }
            18 -> {
                val postContestFragment = i as PostContestFragment
                // pendingStart is cleared before the picker flow starts.
                postContestFragment.pendingStart = false
                // From API 23, permissions are granted at runtime, so the fragment checks them
                // first. On older versions they are granted at install, and the gallery opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    postContestFragment.checkPermissions(false)
                } else {
                    postContestFragment.openGallery()
                }
            }
            19 -> {
                val frag = i as ContestDetailFragment
                val bundle = Bundle()
                // The post screen receives the contest type and detail as serializable extras. The
                // navigate call's true argument is passed through unchanged.
                bundle.putSerializable("contestType", frag.contestType)
                bundle.putSerializable("contestDetail", frag.contestDetail)
                val navHostFragment = (frag.hostActivity as ContestNavigationActivity).fragmentNavigator
                navHostFragment?.navigate(AppFragmentState.POST_CONTEST, bundle, true)
            }
            20 -> {
                val slideSheet = i as SlideSheet
                val panel = slideSheet.panel
                // With no panel, the click does nothing. Otherwise the slide-down animation runs
                // on the panel's content, with SlideListener attached to the animation.
                if (panel != null) {
                    val animation = AnimationUtils.loadAnimation(panel.context, R.anim.slide_down)
                    panel.contentView.startAnimation(animation)
                    animation.setAnimationListener(SlideListener(panel))
                }
            }
            21 -> {
                val appFragment = i as AppFragment
                // The fragment is passed as all four callback arguments and is also set as the
                // sheet's callback.
                val bottomSheet = FilterBottomSheet(AppFragment::class.java.simpleName, appFragment, appFragment, appFragment, appFragment)
                bottomSheet.arguments = Bundle()
                bottomSheet.callback = appFragment
                val bundle = Bundle()
                // Only the first selected filter is passed, under "SelectedFilter". With no
                // selection, the sheet keeps the empty Bundle set above.
                if (!appFragment.selectedFilters.isEmpty()) {
                    bundle.putString("SelectedFilter", appFragment.selectedFilters[0])
                    bottomSheet.arguments = bundle
                }
                val fragmentManager = appFragment.fragmentManager
                // Without a fragment manager, for example when the fragment is detached, the sheet
                // is not shown.
                if (fragmentManager != null) {
                    bottomSheet.show(fragmentManager, FilterBottomSheet.TAG)
                }
            }
            22 -> {
                val frag = i as TicketInvoicesFragment
                val sort = frag.binding.imgMore
                val window = PopupWindow(frag.hostContext)
                val view = LayoutInflater.from(frag.hostContext).inflate(R.layout.files_and_document_popup_layout, null)
                window.isFocusable = true
                // A ColorDrawable of 0 is fully transparent. Together with the outside-touchable
                // and focusable settings, it lets taps outside the popup close it.
                window.setBackgroundDrawable(ColorDrawable(0))
                window.isOutsideTouchable = true
                window.width = WindowManager.LayoutParams.WRAP_CONTENT
                window.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.contentView = view
                val loc = IntArray(2)
                sort.getLocationInWindow(loc)
                val y = loc[1]
                val metrics = frag.requireContext().resources.displayMetrics
                val isTablet = frag.requireContext().resources.getBoolean(R.bool.isTablet)
                val rate = if (isTablet) 2.4 else 2.2
                // The threshold is a fraction of the screen height: rate/3 of it. For a 2000 px
                // phone screen, 2000 × 2.2 / 3 = 1466 px.
                val maxHeightAllowed = (metrics.heightPixels * rate / 3).toInt()
                val divideBottomHeight = sort.height - 20
                if (!window.isShowing) {
                    // When the anchor's bottom edge passes the threshold, the popup opens with a
                    // fixed upward offset: -115 px on tablets, -150 px elsewhere. Otherwise the
                    // offset is (height − 20)/2 − 25; a 100 px anchor gives 15 px down.
                    if (y + sort.height > maxHeightAllowed) {
                        if (isTablet) {
                            window.showAsDropDown(sort, 0, -115)
                        } else {
                            window.showAsDropDown(sort, 0, -150)
                        }
                    } else {
                        window.showAsDropDown(sort, 0, divideBottomHeight / 2 - 25)
                    }
                }
                val v1: View
                // Above API 22, the view holding the WindowManager params is the grandparent of
                // the content. On older versions it is the direct parent.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    val container = window.contentView.parent
                    v1 = container.parent as View
                } else {
                    v1 = window.contentView.parent as View
                }
                val manager = frag.requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val windowParams = v1.layoutParams as WindowManager.LayoutParams
                // FLAG_DIM_BEHIND is added, but dimAmount is 0, so nothing behind the popup is
                // darkened. updateViewLayout applies the change to the popup that is already
                // showing.
                windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                windowParams.dimAmount = 0f
                manager.updateViewLayout(v1, windowParams)
                val tvDelete = window.contentView.findViewById<TextView>(R.id.tvDelete)!!
                val tvHideFiles = window.contentView.findViewById<TextView>(R.id.tvHideFiles)!!
                val tvDownload = window.contentView.findViewById<TextView>(R.id.tvDownload)!!
                // In this screen only Download stays visible. Its click listener gets both the
                // popup window and the fragment.
                tvHideFiles.visibility = View.GONE
                tvDelete.visibility = View.GONE
                tvDelete.movementMethod = ScrollingMovementMethod()
                tvDownload.setOnClickListener(DispatchingClickListener(window, frag))
            }
            23 -> {
                val sheet = i as ExhibitorFilterPagerSheet
                // All six selection lists are emptied first, so earlier choices never carry over.
                // The id lists are not refilled here.
                sheet.categoryIds.clear()
                sheet.tagIds.clear()
                sheet.selectedCategories.clear()
                sheet.selectedTags.clear()
                sheet.selectedTagNames.clear()
                sheet.selectedCategoryNames.clear()
                // The current page's choices are copied back only when selectedPage is a valid
                // index. With no pages, or an index out of range, empty lists are sent.
                if (sheet.pages.size > 0
                    && sheet.selectedPage < sheet.pages.size
                ) {
                    val fragment = sheet.pages[sheet.selectedPage].fragment as ExhibitorFilterPageFragment
                    sheet.selectedCategoryNames.addAll(fragment.categoryNames)
                    sheet.selectedCategories.addAll(fragment.categories)
                    sheet.selectedTagNames.addAll(fragment.tagNames)
                    sheet.selectedTags.addAll(fragment.tags)
                }
                val bundle = Bundle()
                // Names travel as string array lists, while the selected category and tag
                // collections go as serializable extras.
                bundle.putStringArrayList("EXHIBITOR CATEGORY_NAME", sheet.selectedCategoryNames)
                bundle.putStringArrayList("EXHIBITOR TAG NAME", sheet.selectedTagNames)
                bundle.putSerializable("EXHIBITOR CATEGORY", sheet.selectedCategories)
                bundle.putSerializable("EXHIBITOR TAG", sheet.selectedTags)
                val bottomSheet = FilterBottomSheet(
                    ExhibitorFilterPagerSheet::class.java.simpleName,
                    CategoryCallback(sheet),
                    TagCallback(sheet),
                    ClearCallback(),
                    ApplyCallback(sheet)
                )
                bottomSheet.arguments = bundle
                bottomSheet.show((sheet.activity as FragmentActivity).supportFragmentManager, FilterBottomSheet.TAG)
                // The filter button is disabled for 200 ms and then re-enabled by the posted
                // lambda. A second tap in that window cannot open a second sheet.
                sheet.binding.header.filterButton.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({ sheet.binding.header.filterButton.isEnabled = true }, 200L)
            }
            else -> {
                // Only code 24 reaches this branch, because the constructors set no other values.
                // Calendar.add rolls over the year, so going back from January gives December of
                // the previous year.
                val calendarView = i as CalendarView
                // Step back one month and redraw with default arguments
                calendarView.calendar.add(Calendar.MONTH, -1)
                calendarView.updateCalendar()
            }
        }
    }
}
