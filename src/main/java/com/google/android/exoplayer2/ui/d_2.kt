package com.google.android.exoplayer2.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import sheets.BottomSheetDismissFragment
import app.schedule.CommentEditDialog
import app.schedule.ContestBottomSheet
import app.schedule.ContestLikesBottomSheetFragment
import app.schedule.EndDateTimePickerFragment
import app.schedule.FilterBottomSheetFragment
import app.schedule.HostFragment
import app.schedule.ProfileEditBottomSheetFragment
import app.schedule.ShareBottomSheetFragment

import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.torritra.common.AppFragmentState
import com.torritra.customview.FullScreenMediaController
import com.torritra.enumeration.FeedType
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingJoinRequest
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.FullVideoActivity
import com.torritra.ui.activity.WelcomeVideoActivity
import com.torritra.ui.activity.weldetec.ProductVideoActivity
import com.torritra.ui.activity.feed.FeedCreateActivity
import com.torritra.ui.activity.login.LoginWithCodeActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.session.SessionDetailActivity
import com.torritra.ui.activity.survey.GeneralSurveyActivity
import com.torritra.utils.CalendarView

import app.event.EndDatePickerRunnable
import app.event.PollCreateFragment
import event.EndDateFragment as TimeDateSelectionFragment

import app.contest.ui.ContestDetailFragment
import app.contest.ui.ContestVideoFragment
import app.contest.ui.PostContestFragment
import app.contest.ui.PostContestListFragment

import app.base.BaseActivity
import app.base.MeetingJoinObserver
import syvidex.SyviDexAdapter
import app.gif.GifPickerCallback
import app.gif.GifPickerFragment
import app.meeting.ContestTypeHolder
import network.NetworkUtils
import callbacks.AppFragment
import app.dorterex.ProductImagesFragment
import app.util.SnackbarHelper

import java.util.ArrayList
import java.util.Calendar

import app.timezone.FeedAttachmentHost

/**
 * Shared click listener; [kind] selects which owner's click handling runs.
 */
class d_2 private constructor(@JvmField val kind: Int, @JvmField val target: Any) :
    View.OnClickListener {

    constructor(owner: FullScreenMediaController) : this(3, owner)
    constructor(owner: BaseActivity<*>) : this(4, owner)
    constructor(owner: ViewPager) : this(5, owner)
    constructor(owner: ContestNavigationActivity) : this(6, owner)
    constructor(owner: FullVideoActivity) : this(7, owner)
    constructor(owner: WelcomeVideoActivity) : this(8, owner)
    constructor(owner: ProductVideoActivity) : this(9, owner)
    constructor(owner: LoginWithCodeActivity) : this(10, owner)
    constructor(owner: MainActivity) : this(11, owner)
    constructor(owner: SessionDetailActivity) : this(12, owner)
    constructor(owner: FeedAttachmentHost) : this(13, owner)
    constructor(owner: SyviDexAdapter) : this(14, owner)
    constructor(owner: ProfileEditBottomSheetFragment) : this(15, owner)
    constructor(owner: HostFragment) : this(16, owner)
    constructor(owner: BottomSheetDismissFragment) : this(17, owner)
    constructor(owner: ShareBottomSheetFragment) : this(18, owner)
    constructor(owner: FilterBottomSheetFragment) : this(19, owner)
    constructor(owner: ContestTypeHolder) : this(20, owner)
    constructor(owner: ProductImagesFragment) : this(21, owner)
    constructor(owner: PollCreateFragment) : this(22, owner)
    constructor(owner: TimeDateSelectionFragment) : this(23, owner)
    constructor(owner: GifPickerFragment) : this(24, owner)
    constructor(owner: ContestDetailFragment) : this(25, owner)
    constructor(owner: ContestVideoFragment) : this(26, owner)
    constructor(owner: PostContestFragment) : this(27, owner)
    constructor(owner: AppFragment) : this(28, owner)
    constructor(owner: CalendarView) : this(29, owner)

    override fun onClick(v: View) {
        when (kind) {
            3 -> {
                val controller = target as FullScreenMediaController
                if ("y" == controller.fullScreenInd) {
                    (controller.context as Activity).finish()
                } else {
                    val intent: Intent = if (controller.cameFrom.isEmpty()) {
                        Intent(controller.context, FullVideoActivity::class.java).apply {
                            putExtra("videoPath", controller.videoPath)
                            putExtra("videoDuration", controller.videoView.currentPosition)
                            if ("y" == controller.fullScreenInd) {
                                putExtra("FULL_SCREEN_IND", "")
                            } else {
                                putExtra("FULL_SCREEN_IND", "y")
                            }
                        }
                    } else {
                        Intent(controller.context, FullVideoActivity::class.java).apply {
                            if ("y" == controller.fullScreenInd) {
                                putExtra("FULL_SCREEN_IND", "")
                                putExtra("videoPath", controller.videoPath)
                                putExtra("FULL_SCREEN_AGENDA_START_MILLI", controller.agendaStartMilli)
                                putExtra("FULL_SCREEN_AGENDA_END_MILLI", controller.agendaEndMilli)
                                putExtra("FULL_SCREEN_SESSION_TYPE", controller.sessionType)
                                putExtra("videoDuration", controller.videoView.currentPosition)
                                putExtra("camefrom", controller.cameFrom)
                            } else {
                                putExtra("FULL_SCREEN_IND", "y")
                                putExtra("videoPath", controller.videoPath)
                                putExtra("FULL_SCREEN_AGENDA_START_MILLI", controller.agendaStartMilli)
                                putExtra("FULL_SCREEN_AGENDA_END_MILLI", controller.agendaEndMilli)
                                putExtra("FULL_SCREEN_SESSION_TYPE", controller.sessionType)
                                putExtra("videoDuration", controller.videoView.currentPosition)
                                putExtra("camefrom", controller.cameFrom)
                            }
                        }
                    }
                    controller.context.startActivity(intent)
                }
            }
            4 -> {
                val baseActivity = target as BaseActivity<*>
                baseActivity.startActivity(Intent(baseActivity, GeneralSurveyActivity::class.java))
            }
            5 -> {
                val viewPager = target as ViewPager
                if (viewPager.adapter != null) {
                    viewPager.setCurrentItem(viewPager.currentItem - 1, true)
                }
            }
            6 -> {
                val activityObj = target as ContestNavigationActivity
                val contestActivity = activityObj
                if (contestActivity.navigator?.getCurrentFragment() is PostContestListFragment) {
                    val appFragment = contestActivity.navigator?.getCurrentFragment() as PostContestListFragment
                    val contestListItem = appFragment.contestListItem
                    val detailResponse = appFragment.contestDetailResponse
                    val cFragment = ContestBottomSheet(appFragment)
                    cFragment.contestListItem = contestListItem
                    cFragment.contestDetailResponse = detailResponse
                    cFragment.arguments = Bundle()
                    appFragment.fragmentManager?.let { cFragment.show(it, "ContestInfoBottomSheetFragment") }
                } else {
                    if (contestActivity.navigator?.getCurrentFragment() is ContestDetailFragment) {
                        val appFragment = contestActivity.navigator?.getCurrentFragment() as ContestDetailFragment
                        val newCommentFragment = CommentEditDialog()
                        val contestId = appFragment.contestItem?.contestId
                        val postId = appFragment.contestItem?.id
                        val isNewPost = appFragment.isNewPost
                        val position = appFragment.contestItem?.position
                        newCommentFragment.isFromContest = true
                        newCommentFragment.contestId = contestId.toString()
                        newCommentFragment.postId = postId.toString()
                        newCommentFragment.isNewPost = isNewPost
                        newCommentFragment.position = position!!
                        newCommentFragment.callback = appFragment
                        appFragment.fragmentManager?.let {
                            newCommentFragment.show(it, CommentEditDialog.TAG)
                        }
                    }
                }
            }
            7 -> {
                val activity = target as FullVideoActivity
                activity.binding?.playButton?.visibility = 8
                activity.binding?.thumbnailImage?.let { (it as View).visibility = 8 }
                activity.player?.setPlayWhenReady(true)
                activity.player?.seekTo(activity.player!!.getCurrentWindowIndex(), activity.playbackPosition)
            }
            8 -> {
                val welcomeVideoActivity = target as WelcomeVideoActivity
                welcomeVideoActivity.onVideoClicked()
            }
            9 -> {
                val productVideoActivity = target as ProductVideoActivity
                if (productVideoActivity.isControlEnabled) {
                    productVideoActivity.toggleControls()
                }
            }
            10 -> {
                val activity = target as LoginWithCodeActivity
                activity.finish()
            }
            11 -> {
                val mainActivity = target as MainActivity
                val bottomSheetBehavior = mainActivity.bottomSheetBehavior
                if (bottomSheetBehavior.state == 4) {
                    bottomSheetBehavior.state = 3
                }
            }
            12 -> {
                val activity = target as SessionDetailActivity
                activity.onActionClicked()
            }
            13 -> {
                val host = target as FeedAttachmentHost
                val hostContext = host.context
                // Opens the system document picker for images or videos
                if (hostContext is FeedCreateActivity) {
                    val isImage = host.isImagePicker
                    val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                    intent.addCategory("android.intent.category.OPENABLE")
                    if (isImage) {
                        intent.setType("image/*")
                        intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/*"))
                    } else {
                        intent.setType("video/*")
                        intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("video/*"))
                    }
                    hostContext.startActivityForResult(intent, hostContext.pickRequestCode)
                } else if (hostContext is ContestNavigationActivity) {
                    val isImage = host.isImagePicker
                    val postContestFragment = hostContext.navigator?.getCurrentFragment() as PostContestFragment
                    val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                    intent.addCategory("android.intent.category.OPENABLE")
                    if (isImage) {
                        intent.setType("image/*")
                        intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/*"))
                    } else {
                        intent.setType("video/*")
                        intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("video/*"))
                    }
                    postContestFragment.startActivityForResult(intent, postContestFragment.pickRequestCode)
                }
            }
            14 -> {
                val adapter = target as SyviDexAdapter
                adapter.dismissDialog()
                val args = Bundle()
                args.putInt("contestType", 1)
                (adapter.context as ContestNavigationActivity)
                    .navigator?.navigateTo(AppFragmentState.POST_CONTEST, args, true)
            }
            15 -> {
                val fragment = target as ProfileEditBottomSheetFragment
                val layoutBottomSheetBinding = fragment.layoutBottomSheetBinding
                val interest = layoutBottomSheetBinding.inputField.text.toString()
                fragment.enteredText = interest
                fragment.listener.onTextEntered(interest)
                fragment.bottomSheetDialog().dismiss()
            }
            16 -> {
                val hostFragment = target as HostFragment
                val layoutBottomSheetBinding = hostFragment.layoutBottomSheetBinding
                if (layoutBottomSheetBinding.doneButton.alpha >= 1f) {
                    hostFragment.dismiss()
                }
            }
            17 -> {
                (target as BottomSheetDismissFragment).dismiss()
            }
            18 -> {
                val fragment = target as ShareBottomSheetFragment
                val layoutBottomSheetBinding = fragment.layoutBottomSheetBinding
                if (layoutBottomSheetBinding.applyButton.alpha >= 1f) {
                    fragment.dismiss()
                }
            }
            19 -> {
                (target as FilterBottomSheetFragment).dismiss()
            }
            20 -> {
                val holder = target as ContestTypeHolder
                val firstName = holder.listSchedule?.targetUser?.firstName
                var userName = if (firstName == null || firstName.length == 0) {
                    ""
                } else {
                    holder.listSchedule?.targetUser?.firstName ?: ""
                }
                val lastName = holder.listSchedule?.targetUser?.lastName
                if (!(lastName == null || lastName.length == 0)) {
                    userName = userName + ' ' + holder.listSchedule?.targetUser?.lastName
                }
                val schedule = holder.listSchedule
                if (schedule != null) {
                    val activityToPass = holder.activityToPass
                    holder.meetingId = schedule.id ?: ""
                    holder.selectedSchedule = schedule
                    holder.targetUserName = userName
                    if (NetworkUtils.isNetworkAvailable(holder.requireContext())) {
                        val request = MeetingJoinRequest()
                        request.meetingId = holder.meetingId
                        val payload = Payload(request)
                        val joinRequest = Request(payload)
                        val viewModel = holder.meetingJoinViewModel.value
                        viewModel.joinMeeting(NetworkUtils.isNetworkAvailable(holder.contextToPass), joinRequest, "MEETING_JOIN")
                        // The response observer is registered only once
                        if (!holder.isObserverAdded) {
                            holder.isObserverAdded = true
                            holder.meetingJoinViewModel.value.meetingJoinResponse
                                .observe(holder.lifecycleOwner, MeetingJoinObserver(holder, activityToPass))
                        }
                    } else {
                        val message = holder.contextToPass.getString(R.string.NO_INTERNET_CONNECTION)
                        SnackbarHelper.showSnackbar(
                            activityToPass,
                            message,
                            activityToPass.window.decorView as ViewGroup,
                            3000
                        )
                    }
                }
            }
            21 -> {
                val fragment = target as ProductImagesFragment
                val webIntent = Intent("android.intent.action.VIEW").setData(Uri.parse(fragment.productImagesModel.link))
                fragment.startActivity(webIntent)
            }
            22 -> {
                val fragment = target as PollCreateFragment
                fragment.requireBinding().addPollButton.visibility = View.GONE
                fragment.requireBinding().linAddPoll.addView(fragment.createPollOptionView(fragment.requireBinding().linAddPoll))
            }
            23 -> {
                val dateFragment = target as TimeDateSelectionFragment
                var dateFromPicker = ""
                var endTimeFromPicker = ""
                var endTimeFromPicker2 = ""
                var endTimeFromPicker3 = ""
                // Text is split into date, "hour:minute" and the remaining part
                if (dateFragment.requireBinding().endDateInput.text.toString().isNotEmpty()) {
                    dateFromPicker = (dateFragment.requireBinding().endDateInput.text.toString().split(" ")[0])
                    endTimeFromPicker2 = (dateFragment.requireBinding().endDateInput.text.toString().split(" ")[1]).split(":")[0]
                    endTimeFromPicker3 = (dateFragment.requireBinding().endDateInput.text.toString().split(" ")[1]).split(":")[1]
                    endTimeFromPicker = (dateFragment.requireBinding().endDateInput.text.toString().split(" ")[2])
                }

                EndDateTimePickerFragment(
                    TimeDateSelectionFragment::class.simpleName.toString(),
                    "end date",
                    dateFromPicker,
                    endTimeFromPicker2,
                    endTimeFromPicker3,
                    endTimeFromPicker,
                    dateFragment.startDateMillis.toLong(),
                    dateFragment.endDateMillis.toLong()
                ).show(dateFragment.childFragmentManager, EndDateTimePickerFragment.TAG)

                dateFragment.requireBinding().endDateInput.isEnabled = false

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(EndDatePickerRunnable(dateFragment), 200L)
            }
            24 -> {
                val fragment = target as GifPickerFragment
                val list: MutableList<GPHContentType> = ArrayList()
                list.add(GPHContentType.gif)
                fragment.gphSettings.mediaTypeConfig = list.toTypedArray()
                val dialogFragment = GiphyDialogFragment.newInstance(
                    fragment.gphSettings.copy(rating = fragment.themeSetting)
                )
                dialogFragment.gifSelectionListener = GifPickerCallback(fragment)
                dialogFragment.show(fragment.requireActivity().supportFragmentManager, "gifs_dialog")
            }
            25 -> {
                val fragment = target as ContestDetailFragment
                if (fragment.contestItem?.likes!! > 0) {
                    val likesBottomSheetFragment = ContestLikesBottomSheetFragment.newInstance(
                        fragment.contestItem?.id!!, true, fragment.likesCallback
                    )
                    fragment.fragmentManager?.let { likesBottomSheetFragment.show(it, ContestLikesBottomSheetFragment.TAG) }
                }
            }
            26 -> {
                val fragment = target as ContestVideoFragment
                fragment.binding?.playButton?.visibility = View.GONE
                fragment.binding?.thumbnailImage?.let { it.visibility = View.GONE } ?: Unit
                fragment.binding?.videoView?.let {
                    it.seekTo(fragment.playbackPosition)
                    it.start()
                }
            }
            27 -> {
                val post = target as PostContestFragment
                if (post.contestDetail != null && post.contestDetail?.isAttachmentMandatory == 1) {
                    (post.hostActivity as ContestNavigationActivity).setSubmitEnabled(false)
                }
                post.feedType = FeedType.DISCUSSION.toString()
                post.binding?.attachmentLayout?.visibility = View.GONE
                post.attachmentUri = null
                post.attachmentPath = null
                post.attachmentName = null
            }
            28 -> {
                val fragment = target as AppFragment
                val intent = Intent(fragment.hostContext, FeedCreateActivity::class.java)
                fragment.hostContext?.startActivity(intent)
            }
            else -> {
                val calendarView = target as CalendarView
                calendarView.calendar.add(Calendar.MONTH, 1)
                calendarView.refreshCalendar()
            }
        }
    }
}
