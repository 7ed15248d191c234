/*
 * Routes LiveData results from view models back to the screen that requested them, through one
 * Observer that holds a screen reference and a numeric code. Each constructor takes one concrete
 * activity, fragment, sheet or dialog helper type and pins a fixed code to it, so the code and the
 * type stored in target always agree. onChanged switches on that code, casts target and the
 * incoming value to the types that branch expects, and then updates lists, adapters, views,
 * preferences or navigation on that screen. Many branches keep paging state on the screen itself,
 * such as current page, total pages, last-page and loading flags. They read those fields as the
 * screen left them and sometimes advance them, so the screen must read them again after this
 * callback returns.
 */
package app.torritra.response

import adapters.LeaderboardAdapter
import adapters.LeaderboardPointAdapter
import adapters.LikesAdapter
import adapters.LiveUsersAdapter
import adapters.RecommendationAdapter
import com.torritra.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import chat.UserSearchFragment
import chatactions.DeleteChatAction
import chatactions.MarkReadAction
import chatactions.MarkUnreadAction
import chatactions.MuteNotificationAction
import chatadapters.MessageListAdapter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.di.Store
import com.torritra.enumeration.EventListType
import com.torritra.enumeration.FeedType
import com.torritra.hrtech.R
import com.torritra.models.block.user.BlockedUsers
import com.torritra.models.chat.ChatUserResponse
import com.torritra.models.chat.UsersResponse
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.SyviDexLikesResponse
import com.torritra.models.contest.CreateResponseContest
import com.torritra.models.error.Error
import com.torritra.models.event_list.EventListResponse
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.models.feeds.Tags
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.leaderboard.LeaderBoardPointsResponse
import com.torritra.models.leaderboard.LeaderBoardResponse
import com.torritra.models.login.LoginResponse
import com.torritra.models.meeting.SetMeetingResponse
import com.torritra.models.onboarding.CoverImage
import com.torritra.models.onboarding.CoverImages
import com.torritra.models.people.PeopleFilterResponse
import com.torritra.models.people.RecommendationItem
import com.torritra.models.people.RecommendationResponse
import com.torritra.models.roomresponse.RoomResponse
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.dorteRex.ProfilePicturesTeamMember
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity
import com.torritra.ui.activity.chat.MessageListActivity
import com.torritra.ui.activity.event_list.EventListActivity
import com.torritra.ui.activity.feed.FeedCreateActivity
import com.torritra.ui.activity.forgotpassword.ChangePasswordActivity
import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity
import com.torritra.ui.activity.login.LoginWithCodeActivity
import com.torritra.ui.activity.login.SetPasswordActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.ui.activity.scan_lead.ScanLeadActivity
import com.torritra.ui.activity.signup.SignUpActivity
import config.ApiEnvironment
import config.EventConfig
import app.contest.ui.ContestDetailFragment2
import app.contest.ui.PostContestFragment
import databinding.ActivityMessageListBinding
import app.event.ExhibitorFragment
import app.event.HappeningNowFragment
import fragments.LeaderboardListFragment
import fragments.PeopleListAdapterListener
import app.event.PeopleListFragment
import fragments.SessionFilterFragment
import helpers.ActivityUtils
import json.JsonParser
import login.SingleDeviceLoginCallback
import org.json.JSONObject
import app.base.CommonResponseHelper
import app.base.ErrorReporter
import app.base.ResponseUtils
import sheets.BottomSheetDismissFragment
import app.schedule.ContestDialogHelper
import sheets.ContestLikesBottomSheetFragment
import sheets.ContestReplyDialog
import sheets.ErrorFragment
import app.schedule.FilterBottomSheet
import app.schedule.HostFragment
import bottomsheets.RoomDetailBottomSheet as RoomDetailSheet
import app.schedule.ScheduleMeetingSheet
import sheets.SingleDeviceLoginSheet
import app.schedule.SpeakerProfileSheet
import signup.SignUpCompleteCallback
import util.PreferenceStore
import app.util.SnackbarHelper as UiHelper
import app.dorterex.DorteRexFragment
import app.dorterex.DorteRexViewMoreFragment
import java.util.Locale

/**
 * An Observer bound to exactly one screen when it is constructed. Whatever LiveData it observes
 * must emit the payload type that the bound screen's branch casts to, or the cast in onChanged
 * throws.
 */
class ResponseCallback : Observer<Any?> {

    /**
     * Selects the branch in onChanged and is fixed by whichever constructor ran. Codes 0 to 11
     * belong to activities and 12 to 29 to fragments, sheets and helpers. Code 29 has no case of
     * its own and is handled by the final else branch.
     */
    @JvmField
    val responseType: Int

    /**
     * The screen instance passed to the constructor, stored as Any. onChanged casts it back to the
     * concrete type that matches responseType. The callback keeps a strong reference to that
     * screen for as long as the callback itself is held.
     */
    @JvmField
    val target: Any

    /**
     * Each constructor stores one screen and its code. A new screen type needs a new constructor
     * with an unused code and a matching case in onChanged, because any unmatched code falls into
     * the else branch and is cast to PostContestFragment.
     */
    constructor(fragment: ScheduleMeetingSheet) {
        responseType = 20
        target = fragment
    }

    constructor(fragment: ContestLikesBottomSheetFragment) {
        responseType = 15
        target = fragment
    }

    constructor(fragment: BottomSheetDismissFragment) {
        responseType = 16
        target = fragment
    }

    constructor(fragment: HostFragment) {
        responseType = 12
        target = fragment
    }

    constructor(fragment: SpeakerProfileSheet) {
        responseType = 17
        target = fragment
    }

    constructor(fragment: ContestReplyDialog) {
        responseType = 13
        target = fragment
    }

    constructor(fragment: ContestDialogHelper) {
        responseType = 18
        target = fragment
    }

    constructor(fragment: RoomDetailSheet) {
        responseType = 19
        target = fragment
    }

    constructor(fragment: ErrorFragment) {
        responseType = 21
        target = fragment
    }

    constructor(fragment: FilterBottomSheet) {
        responseType = 14
        target = fragment
    }

    /**
     * Activity constructors use codes 0 to 11, in the same order as the cases in onChanged.
     */
    constructor(activity: BlockedUsersActivity) {
        responseType = 0
        target = activity
    }

    constructor(activity: MessageListActivity) {
        responseType = 1
        target = activity
    }

    constructor(activity: EventListActivity) {
        responseType = 2
        target = activity
    }

    constructor(activity: FeedCreateActivity) {
        responseType = 3
        target = activity
    }

    constructor(activity: ChangePasswordActivity) {
        responseType = 4
        target = activity
    }

    constructor(activity: LeadearboardPointsRewardActivity) {
        responseType = 5
        target = activity
    }

    constructor(activity: LoginWithCodeActivity) {
        responseType = 6
        target = activity
    }

    constructor(activity: SetPasswordActivity) {
        responseType = 7
        target = activity
    }

    constructor(activity: MainActivity) {
        responseType = 8
        target = activity
    }

    constructor(activity: ProfileSectionsActivity) {
        responseType = 9
        target = activity
    }

    constructor(activity: ScanLeadActivity) {
        responseType = 10
        target = activity
    }

    constructor(activity: SignUpActivity) {
        responseType = 11
        target = activity
    }

    /**
     * Codes from here on are not in declaration order: people list is 24, leaderboard 25,
     * exhibitor 26, happening now 27. Look a code up by its constructor, not by its position.
     */
    constructor(fragment: DorteRexFragment) {
        responseType = 22
        target = fragment
    }

    constructor(fragment: DorteRexViewMoreFragment) {
        responseType = 23
        target = fragment
    }

    constructor(fragment: HappeningNowFragment) {
        responseType = 27
        target = fragment
    }

    constructor(fragment: PeopleListFragment) {
        responseType = 24
        target = fragment
    }

    constructor(fragment: ExhibitorFragment) {
        responseType = 26
        target = fragment
    }

    constructor(fragment: LeaderboardListFragment) {
        responseType = 25
        target = fragment
    }

    constructor(fragment: UserSearchFragment) {
        responseType = 28
        target = fragment
    }

    /**
     * Code 29 is never matched by value; onChanged handles it in the final else branch.
     */
    constructor(fragment: PostContestFragment) {
        responseType = 29
        target = fragment
    }

    /**
     * Called with each new value of the observed LiveData. data is cast inside each branch without
     * a type check. A payload of the wrong type, or null where a branch casts to a non-null type,
     * throws on the thread that delivers the value.
     */
    override fun onChanged(data: Any?) {
        when (responseType) {
            0 -> {
                // Blocked users. A null or empty list takes the else path and calls
                // showBlockedList(false). Otherwise the adapter's own list is cleared and
                // refilled, so it mirrors the latest payload instead of appending pages. If no
                // adapter exists yet, showBlockedList(true) is still called and the data is not
                // stored anywhere.
                val activity = target as BlockedUsersActivity
                val blockedUserList = data as List<BlockedUsers>?
                if ((blockedUserList?.size ?: 0) > 0) {
                    activity.showBlockedList(true)
                    activity.blockedUsersAdapter?.let {
                        it.blockedUserList?.clear()
                        blockedUserList?.let { it1 -> it.blockedUserList?.addAll(it1) }
                        // A full refresh is needed because the whole list was replaced, which
                        // item-range notifications would not describe.
                        it.notifyDataSetChanged()
                    }
                } else {
                    activity.showBlockedList(false)
                }
            }

            1 -> {
                // Paged chat list: page 0 replaces the rows and later pages append to them.
                // userChatList must be non-null, or the !! below throws before any view is
                // touched.
                val activity = target as MessageListActivity
                val chatUserResponse = data as ChatUserResponse
                // A totalPages of null or 0 leaves totalPageCount at its previous value and keeps
                // the shimmer placeholder showing.
                if (chatUserResponse.totalPages != null && chatUserResponse.totalPages != 0) {
                    activity.totalPageCount = chatUserResponse.totalPages!!
                    (activity.getViewBinding() as ActivityMessageListBinding).rvMessages.hideShimmerAdapter()
                }

                // currentPage 0 marks a fresh load, so stale rows are dropped first. Example: a
                // page-0 response of 20 rows yields 20 rows, and a following page of 20 more grows
                // the list to 40.
                if (activity.currentPage == 0) {
                    activity.chatUserList.clear()
                }
                activity.chatUserList.addAll(chatUserResponse.userChatList!!)
                // The adapter is built once, around the activity's own chatUserList. Later pages
                // then only need a notify, because the adapter reads that same list object. Each
                // action object receives the activity.
                if (activity.messageListAdapter == null) {
                    val msgList = activity.chatUserList
                    val deleteAction = DeleteChatAction(activity)
                    val markReadAction = MarkReadAction(activity)
                    val markUnReadAction = MarkUnreadAction(activity)
                    val muteNotificationAction = MuteNotificationAction(activity)

                    activity.messageListAdapter = MessageListAdapter(
                        activity,
                        msgList,
                        deleteAction,
                        markReadAction,
                        markUnReadAction,
                        muteNotificationAction
                    )
                    (activity.getViewBinding() as ActivityMessageListBinding).rvMessages.adapter =
                        activity.messageListAdapter
                } else {
                    // The existing adapter shares chatUserList, so a full refresh shows both
                    // replaced and appended rows.
                    activity.messageListAdapter!!.notifyDataSetChanged()
                }

                (activity.getViewBinding() as ActivityMessageListBinding).tvMessageCount.text =
                    activity.resources.getString(
                        R.string.DIRECT_MESSAGES,
                        UiHelper.formatCount(activity.chatUserList.size)
                    )
                // The count text uses the accumulated list size, e.g. 40 after two pages of 20.
                // The list and the empty layout swap on whether any row is loaded, and the count
                // label is set to GONE in both cases.
                if (activity.chatUserList.isNotEmpty()) {
                    (activity.getViewBinding() as ActivityMessageListBinding).rvMessages.visibility = View.VISIBLE
                    (activity.getViewBinding() as ActivityMessageListBinding).tvMessageCount.visibility = View.GONE
                    (activity.getViewBinding() as ActivityMessageListBinding).layoutEmpty.visibility = View.GONE
                } else {
                    (activity.getViewBinding() as ActivityMessageListBinding).layoutEmpty.visibility = View.VISIBLE
                    (activity.getViewBinding() as ActivityMessageListBinding).rvMessages.visibility = View.GONE
                    (activity.getViewBinding() as ActivityMessageListBinding).tvMessageCount.visibility = View.GONE
                }
            }

            2 -> {
                // Event list. Nothing happens unless success.data is present; on an error payload
                // the refresh spinner, shimmers and loading flag stay as they were.
                val activity = target as EventListActivity
                val commonResponse = data as CommonResponse<*>
                val successResponse = commonResponse.success
                if (successResponse?.data != null) {
                    val response = successResponse.data as EventListResponse
                    // Clears the loading flag and stops the refresh spinner and both shimmer
                    // placeholders before any list is updated.
                    activity.isLoading = false

                    activity.binding.swipeRefreshLayout.isRefreshing = false
                    activity.binding.allEventRecyclerView.hideShimmerAdapter()

                    activity.binding.ongoingEventRecyclerView.hideShimmerAdapter()
                    activity.binding.chipGroup.visibility = View.VISIBLE

                    // Paging ends once the current page reaches the server's page total, and a
                    // missing totalPage counts as 0, so any page then ends paging. Example:
                    // totalPage 3 with currentPage 3 sets hasMorePages false; currentPage 2 leaves
                    // it unchanged.
                    if (activity.currentPage >= (response.totalPage ?: 0)) {
                        activity.hasMorePages = false
                    }

                    // Page 1 is the first page on this screen, while several other screens here
                    // start at 0. Page 1 reloads the all-events list, adds to the ongoing strip
                    // and sets the chip counts once. Later pages only append to the all-events
                    // list.
                    when (activity.currentPage) {
                        1 -> {
                            // The ongoing adapter's list is appended to on page 1, not cleared
                            // first.
                            if (activity.ongoingEventsAdapter != null) {
                                val ongoingEventResponse = response.ongoingEventList
                                if (ongoingEventResponse != null) {
                                    activity.ongoingEventsAdapter!!.ongoingEventItemList?.addAll(ongoingEventResponse)
                                    activity.ongoingEventsAdapter!!.notifyItemRangeChanged(
                                        (activity.ongoingEventsAdapter!!.ongoingEventItemList?.size
                                            ?: (0 - ongoingEventResponse.size)),
                                        activity.ongoingEventsAdapter!!.ongoingEventItemList?.size ?: 0
                                    )
                                }
                            }
                            if (activity.allEventsAdapter != null) {
                                val eventType = activity.selectedEventType
                                // The all-events list is cleared before the new rows are added, so
                                // a page-1 response replaces all earlier rows. The adapter also
                                // receives the currently selected event type.
                                activity.allEventsAdapter!!.eventList?.clear()
                                activity.allEventsAdapter!!.eventType = eventType
                                val eventListResponse = response.eventList
                                if (eventListResponse != null) {
                                    activity.allEventsAdapter!!.eventList?.addAll(eventListResponse)
                                }
                                activity.allEventsAdapter!!.notifyDataSetChanged()
                            }

                            // The empty state follows this response's eventList rather than the
                            // adapter, so it still switches when no adapter exists.
                            if ((response.eventList?.size ?: 0) > 0) {
                                activity.binding.allEventRecyclerView.visibility = View.VISIBLE
                                activity.binding.tvNoData.visibility = View.GONE
                            } else {
                                activity.binding.allEventRecyclerView.visibility = View.GONE
                                activity.binding.tvNoData.visibility = View.VISIBLE
                                // For ALL the message takes no argument. Every other type fills
                                // the placeholder with the lowercased, trimmed tab label, and any
                                // type other than UPCOMING or ONGOING uses the past label.
                                if (activity.selectedEventType.name == EventListType.ALL.name) {
                                    activity.binding.tvNoData.text =
                                        activity.resources.getString(R.string.NO_EVENTS_HERE)
                                } else {
                                    activity.binding.tvNoData.text = activity.resources.getString(
                                        R.string.NO_EVENTS_LIST_HERE,
                                        when (activity.selectedEventType.name) {
                                            EventListType.ALL.name -> activity.resources.getString(R.string.ALL)
                                            EventListType.UPCOMING.name -> activity.resources.getString(
                                                R.string.UPCOMING_MULTI_EVENT_LABEL
                                            ).lowercase(Locale.ROOT).trim()

                                            EventListType.ONGOING.name -> activity.resources.getString(
                                                R.string.ONGOING_MULTI_EVENT_LABEL
                                            ).lowercase(Locale.ROOT).trim()

                                            else -> activity.resources.getString(R.string.EVENT_TITLE_PAST)
                                                .lowercase(Locale.ROOT).trim()
                                        }
                                    )
                                }
                            }

                            // While isCountLoaded stays true, later page-1 responses leave the
                            // chip counts and the ongoing-strip visibility unchanged. Those values
                            // come from the first page-1 response that arrives with the flag
                            // false.
                            if (!activity.isCountLoaded) {
                                val allEventCount = response.totalCount ?: 0
                                val upcomingEventCount = response.upcomingCount ?: 0
                                val ongoingEventCount = response.ongoingCount ?: 0
                                val pastEventCount = response.endedcount ?: 0

                                activity.isCountLoaded = true
                                // Each chip text is its label, a space, and the formatted count in
                                // parentheses. A missing count is shown as formatCount(0).
                                activity.binding.chipAll.text =
                                    activity.resources.getString(R.string.ALL_MULTI_EVENT_LABEL) +
                                            " (" + UiHelper.formatCount(allEventCount) + ")"
                                activity.binding.chipPast.text =
                                    activity.resources.getString(R.string.EVENT_TITLE_PAST) +
                                            " (" + UiHelper.formatCount(pastEventCount) + ")"
                                activity.binding.chipUpcoming.text =
                                    activity.resources.getString(R.string.UPCOMING_MULTI_EVENT_LABEL) +
                                            " (" + UiHelper.formatCount(upcomingEventCount) + ")"
                                activity.binding.chipOngoing.text =
                                    activity.resources.getString(R.string.ONGOING_MULTI_EVENT_LABEL) +
                                            " (" + UiHelper.formatCount(ongoingEventCount) + ")"

                                // The ongoing strip and its heading are shown only when the server
                                // reports an ongoing count above 0. This depends on that count,
                                // not on ongoingEventList being non-empty.
                                if ((response.ongoingCount ?: 0) > 0) {
                                    activity.binding.ongoingEventRecyclerView.visibility = View.VISIBLE
                                    activity.binding.tvOngoingTag.visibility = View.VISIBLE
                                } else {
                                    activity.binding.ongoingEventRecyclerView.visibility = View.GONE
                                    activity.binding.tvOngoingTag.visibility = View.GONE
                                }
                            }
                        }

                        else -> {
                            // Pages after the first append and report only the inserted range.
                            // Example: 20 rows shown plus 10 new gives eventList 30, so the range
                            // starts at 30 - 10 = 20 with length 10.
                            if (activity.allEventsAdapter != null) {
                                val eventType = activity.selectedEventType
                                activity.allEventsAdapter!!.eventType = eventType
                                val eventListResponse = response.eventList
                                if (eventListResponse != null) {
                                    activity.allEventsAdapter!!.eventList?.addAll(eventListResponse)
                                    activity.allEventsAdapter!!.notifyItemRangeInserted(
                                        (activity.allEventsAdapter!!.eventList?.size ?: 0) - eventListResponse.size,
                                        eventListResponse.size
                                    )
                                }
                            }
                        }
                    }

                    // Both lists from every page are passed to the view model's cache, the ongoing
                    // list first.
                    if (response.ongoingEventList != null) {
                        activity.getEventListViewModel().cacheEvents(response.ongoingEventList!!)
                    }
                    if (response.eventList != null) {
                        activity.getEventListViewModel().cacheEvents(response.eventList!!)
                    }
                }
            }

            3 -> {
                // Link preview result. The draft becomes a link post only when there is no error
                // and success data casts to a non-null PreviewLinkResponse. Otherwise feedType,
                // the stored preview and the post button are left untouched.
                val activity = target as FeedCreateActivity
                val commonResponse = data as CommonResponse<*>
                if (commonResponse.error == null && commonResponse.success != null) {
                    val response = commonResponse.success?.data as PreviewLinkResponse?
                    if (response != null) {
                        activity.feedType = FeedType.LINKS.toString()
                        val previewLinkResponse = commonResponse.success?.data as PreviewLinkResponse?
                        activity.previewLinkResponse = previewLinkResponse
                        if (previewLinkResponse != null) {
                            // The title is set without a check, so a null title shows as empty
                            // text.
                            activity.binding?.layoutLinkPreview?.visibility = View.VISIBLE
                            activity.binding?.tvLinkTitle?.text = previewLinkResponse.title
                            if (!previewLinkResponse.description.isNullOrEmpty()) {
                                activity.binding?.tvLinkDescription?.text = previewLinkResponse.description
                                activity.binding?.tvLinkDescription?.visibility = View.VISIBLE
                            } else {
                                activity.binding?.tvLinkDescription?.visibility = View.GONE
                            }
                            // Image choice: ogImage is used when non-empty, otherwise the first
                            // entry of images. With neither, the image view keeps whatever it
                            // showed before.
                            if (!previewLinkResponse.ogImage.isNullOrEmpty()) {
                                activity.binding?.ivLinkImage?.let {
                                    Glide.with(activity).load(previewLinkResponse.ogImage).into(it)
                                }
                            } else if (!previewLinkResponse.images.isNullOrEmpty()) {
                                activity.binding?.ivLinkImage?.let {
                                    Glide.with(activity).load(previewLinkResponse.images!![0]).into(it)
                                }
                            }
                            // The post button becomes enabled, at full opacity, only after a
                            // preview has been filled in.
                            activity.binding?.btnPost?.alpha = 1f
                            activity.binding?.btnPost?.isEnabled = true
                        }
                    }
                }
            }

            4 -> {
                // Password change. Success closes the screen. An error shows its message, or an
                // empty string when the message is null. In both cases the submit button then
                // leaves its loading state.
                val activity = target as ChangePasswordActivity
                val commonResponse = data as CommonResponse<*>
                if (commonResponse.error == null) {
                    activity.finish()
                } else {
                    UiHelper.showMessage(
                        activity,
                        commonResponse.error?.message ?: "", activity.window.decorView as ViewGroup, 3000
                    )
                }
                activity.setButtonLoading(activity.getBinding().btnSubmit, false)
            }

            5 -> {
                // Points and rewards list. The view model's disposables are cleared before the
                // success check, so this also happens for failed responses.
                val activity = target as LeadearboardPointsRewardActivity
                val commonArrayResponse = data as CommonArrayResponse<*>

                activity.getViewModel().disposables.clear()

                if (commonArrayResponse.error == null && commonArrayResponse.success != null &&
                    commonArrayResponse.success?.data != null
                ) {
                    // The list is cast without a check. Every successful response gets a fresh
                    // adapter that replaces the previous one, so nothing is paged or appended
                    // here.
                    val userList = commonArrayResponse.success?.data as ArrayList<LeaderBoardPointsResponse>
                    activity.getBinding().rvPoints.adapter = LeaderboardPointAdapter(
                        activity.getViewModel(), userList, "LeaderboardPointList", activity, activity
                    )
                } else {
                    UiHelper.showErrorMessage(activity, null, commonArrayResponse.error?.message!!, true)
                }
                // The empty state reads the attached adapter's item count, not the response. After
                // a failed reload, the adapter set earlier, if any, still decides whether the
                // content or the no-data text is shown.
                if (activity.getBinding().rvPoints.adapter != null &&
                    activity.getBinding().rvPoints.adapter!!.itemCount > 0
                ) {
                    activity.getBinding().tvNoData.visibility = View.GONE
                    activity.getBinding().layoutContent.visibility = View.VISIBLE
                } else {
                    activity.getBinding().layoutContent.visibility = View.GONE
                    activity.getBinding().tvNoData.visibility = View.VISIBLE
                }
            }

            6 -> {
                // Login with a code. On success the login payload is required, and the !! throws
                // if success.data is missing. The code then either asks about other logged-in
                // devices or completes the login directly.
                val activity = target as LoginWithCodeActivity
                val commonResponse = data as CommonResponse<*>
                if (commonResponse.error == null) {
                    val loginResponse = (commonResponse.success?.data as LoginResponse?)!!
                    // The preference store is created lazily when absent. Its file name joins
                    // "TORRITRA_APP_", the app name and Store.eventType, so each event type keeps
                    // separate preferences. Example: eventType SINGLE gives "TORRITRA_APP_<app
                    // name>_SINGLE".
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore()
                        PreferenceStore.instance?.let {
                            it.preferences = activity.getSharedPreferences(
                                "TORRITRA_APP_" + activity.getString(io.agora.rtc.R.string.app_name) + "_" +
                                        Store.eventType,
                                Context.MODE_PRIVATE
                            )
                        }
                    }

                    // The single-device sheet appears only when the stored
                    // IS_SINGLE_DEVICE_LOGIN_ENABLED flag is true and the server reports
                    // multipleDeviceLoggedIn as true. A missing store or flag counts as false.
                    // Example: flag true with multipleDeviceLoggedIn null goes straight to
                    // onLoginSuccess.
                    if ((PreferenceStore.instance?.getBoolean("IS_SINGLE_DEVICE_LOGIN_ENABLED", false) ?: false) &&
                        loginResponse.multipleDeviceLoggedIn == true
                    ) {
                        val token = loginResponse.accessToken
                        // The sheet receives the access token and a SingleDeviceLoginCallback that
                        // carries the activity and the login payload. onLoginSuccess is not called
                        // on this path.
                        SingleDeviceLoginSheet().apply {
                            accessToken = token
                            show(activity.supportFragmentManager, SingleDeviceLoginSheet.TAG)
                            onContinueListener = SingleDeviceLoginCallback(activity, loginResponse)
                        }
                    } else {
                        activity.onLoginSuccess(loginResponse)
                    }
                } else {
                    UiHelper.showMessage(
                        activity,
                        commonResponse.error?.message!!, activity.window.decorView as ViewGroup, 3000
                    )
                }
                // Progress is hidden after success and error alike, including when the sheet was
                // shown.
                activity.showProgress(false)
            }

            7 -> {
                // Set password. Coming from ChangePasswordActivity, it only returns RESULT_OK and
                // closes. From any other screen the payload is treated as a login: it stores
                // AccessToken and IsLoggedIn, starts MainActivity and finishes itself.
                val activity = target as SetPasswordActivity
                val commonResponse = data as CommonResponse<*>
                if (commonResponse.error == null) {
                    if (activity.fromScreen == "ChangePasswordActivity") {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    } else {
                        val loginResponse = (commonResponse.success?.data as LoginResponse?)!!
                        // Both preference writes happen before MainActivity is started.
                        // getInstance must return non-null, or the !! throws.
                        PreferenceStore.getInstance(activity)!!.putString("AccessToken", loginResponse.accessToken)
                        PreferenceStore.getInstance(activity)!!.putBoolean("IsLoggedIn", true)
                        activity.setResult(Activity.RESULT_OK, activity.intent)
                        activity.startActivity(Intent(activity.applicationContext, MainActivity::class.java))
                        activity.finish()
                    }
                } else {
                    UiHelper.showMessage(
                        activity,
                        commonResponse.error?.message!!, activity.window.decorView as ViewGroup, 3000
                    )
                }
                activity.showProgress(false)
            }

            8 -> {
                // MainActivity error channel. A null value is ignored, and an error is shown only
                // while ActivityUtils.isActive reports the activity as active.
                val activity = target as MainActivity
                val error = data as Error?
                if (error != null && ActivityUtils.isActive(activity)) {
                    UiHelper.showErrorMessage(activity, error, "", false)
                }
            }

            9 -> {
                // The payload is not read. Any emission, including null, shows the same
                // updated-successfully message.
                val activity = target as ProfileSectionsActivity
                UiHelper.showMessage(
                    activity,
                    activity.getString(R.string.UPDATED_SUCCESSFULY_MSG),
                    activity.window.decorView as ViewGroup, 3000
                )
            }

            10 -> {
                // Lead scan result. When a success block is present, its message is shown first
                // and the user id is then read from the data.
                val activity = target as ScanLeadActivity
                val commonResponse = data as CommonResponse<*>?
                if (commonResponse?.success != null) {
                    commonResponse.success?.message?.let {
                        UiHelper.showMessage(
                            activity, it,
                            activity.window?.decorView as ViewGroup, 3000
                        )
                    }
                    try {
                        // The data is turned into text with toString() and parsed as a JSON
                        // object. Text that cannot be parsed, or a missing "userId" key, throws
                        // and falls into the catch.
                        val userId = JSONObject(commonResponse.success?.data.toString())
                            .getString("userId")
                        activity.onLeadScanned(userId)
                    } catch (e: Exception) {
                        // Any failure while reading the id resumes scanning before showing the
                        // generic message, so the user can scan again.
                        activity.resumeScanning()
                        activity.getString(R.string.SOMETHING_WENT_WRONG).let {
                            UiHelper.showMessage(
                                activity, it,
                                activity.window?.decorView as ViewGroup, 3000
                            )
                        }
                    }
                } else {
                    // No success block, which includes a null payload: scanning resumes and the
                    // server's error message is shown, or the generic text when none was sent.
                    activity.resumeScanning()
                    (commonResponse?.error?.message ?: activity.getString(R.string.SOMETHING_WENT_WRONG)).let {
                        UiHelper.showMessage(
                            activity, it,
                            activity.window?.decorView as ViewGroup, 3000
                        )
                    }
                }
            }

            11 -> {
                // Sign-up completed. Success stores the user under several preference keys,
                // records the user per event in a JSON map, logs analytics and continues the
                // sign-up flow. The form is reset and progress hidden in either outcome.
                val activity = target as SignUpActivity
                val commonResponse = data as CommonResponse<*>
                if (commonResponse.error == null) {
                    val loginResponse = (commonResponse.success?.data as LoginResponse?)!!
                    // The same lazy store creation as in the code-login branch, so sign-up writes
                    // to the same per-event-type preferences file.
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore()
                        PreferenceStore.instance?.let {
                            it.preferences = activity.getSharedPreferences(
                                "TORRITRA_APP_" + activity.getString(io.agora.rtc.R.string.app_name) + "_" +
                                        Store.eventType,
                                Context.MODE_PRIVATE
                            )
                        }
                    }
                    // Reads the stored map of logged-in users, keyed by event id, from
                    // MultiEventLoggedInUsersData. If it yields null, a new map is started further
                    // down.
                    val loggedInUserMap = JsonParser.fromJson(
                        PreferenceStore.instance?.getString("MultiEventLoggedInUsersData", ""),
                        UiHelper.LoggedInUsersTypeToken().type
                    ) as HashMap<Int, LoggedInUserDetails>?

                    val loggedInUserDetail = LoggedInUserDetails()
                    // The whole login payload is stored as JSON under LoggedInUserData before the
                    // field-by-field copies below.
                    val gson = Gson()
                    val loggedInUser = gson.toJson(loginResponse)
                    PreferenceStore.getInstance(activity)?.putString("LoggedInUserData", loggedInUser)
                    PreferenceStore.getInstance(activity)?.putString("AccessToken", loginResponse.accessToken)
                    PreferenceStore.getInstance(activity)?.putBoolean("IsLoggedIn", true)

                    // From here each field is copied to its own preference key and to
                    // loggedInUserDetail only when it is non-empty. An empty value leaves any
                    // value stored earlier under that key in place.
                    if (!loginResponse.accessToken.isNullOrEmpty()) {
                        PreferenceStore.getInstance(activity)?.putString("AccessToken", loginResponse.accessToken)
                        PreferenceStore.getInstance(activity)?.putBoolean("IsLoggedIn", true)
                        loggedInUserDetail.accessToken = loginResponse.accessToken
                        loggedInUserDetail.userLoggedIn = true
                    }
                    if (!loginResponse.firstName.isNullOrEmpty()) {
                        PreferenceStore.getInstance(activity)?.putString("LoggedInUserFirstName", loginResponse.firstName)
                        loggedInUserDetail.firstName = loginResponse.firstName
                    }
                    if (!loginResponse.lastName.isNullOrEmpty()) {
                        PreferenceStore.getInstance(activity)?.putString("LoggedInUserLastName", loginResponse.lastName)
                        loggedInUserDetail.lastName = loginResponse.lastName
                    }
                    if (!loginResponse.designation.isNullOrEmpty()) {
                        PreferenceStore.getInstance(activity)
                            ?.putString("LoggedInUserDesignation", loginResponse.designation)
                        loggedInUserDetail.designation = loginResponse.designation
                    }
                    // userRole is written only to preferences; loggedInUserDetail gets no role
                    // here.
                    if (!loginResponse.userRole.isNullOrEmpty()) {
                        PreferenceStore.getInstance(activity)?.putString("LoggedInUserRole", loginResponse.userRole)
                    }
                    // The thumbnail and the original picture are checked separately, so a profile
                    // with only a thumbnail stores just that key.
                    if (loginResponse.profilePictures != null && !loginResponse.profilePictures?.thumb.isNullOrEmpty()) {
                        PreferenceStore.getInstance(activity)
                            ?.putString("LoggedInUserProfileThumb", loginResponse.profilePictures?.thumb)
                        loggedInUserDetail.profileThumb = loginResponse.profilePictures?.thumb
                    }
                    if (loginResponse.profilePictures != null && !loginResponse.profilePictures?.orignal.isNullOrEmpty()) {
                        PreferenceStore.getInstance(activity)
                            ?.putString("LoggedInUserProfileOriginal", loginResponse.profilePictures?.orignal)
                        loggedInUserDetail.profileOriginal = loginResponse.profilePictures?.orignal
                    }
                    if (loginResponse.organisationName != null && !loginResponse.organisationName.isNullOrEmpty()) {
                        PreferenceStore.getInstance(activity)!!
                            .putString("LoggedInUserOrganization", loginResponse.organisationName)
                        loggedInUserDetail.organisationName = loginResponse.organisationName
                    }
                    if (loginResponse.country != null && !loginResponse.country.isNullOrEmpty()) {
                        PreferenceStore.getInstance(activity)!!.putString("COUNTRY", loginResponse.country)
                        loggedInUserDetail.country = loginResponse.country
                    }
                    // The server id is saved under the key LoggedInUSerMongoId; anything reading
                    // it must use this exact key.
                    if (!loginResponse.id.isNullOrEmpty()) {
                        PreferenceStore.getInstance(activity)?.putString("LoggedInUSerMongoId", loginResponse.id)
                        loggedInUserDetail.loggedInUserMongoId = loginResponse.id
                    }

                    // The result is set before the event id is resolved. The activity does not
                    // finish in this branch.
                    activity.setResult(Activity.RESULT_OK, activity.intent)
                    // Single-event builds take the event id from ApiEnvironment. Otherwise the
                    // selected event supplies the id, and it is also saved through EventConfig
                    // after toInt() conversion.
                    if (Store.eventType == Store.EventType.SINGLE.name) {
                        loggedInUserDetail.eventId = ApiEnvironment.getEventId()
                    } else {
                        loggedInUserDetail.eventId = activity.selectedEvent?.id
                        activity.selectedEvent?.id?.let { EventConfig.saveEventId(activity, it.toInt()) }
                    }
                    // EVENT_NAME falls back to an empty string when it is not stored.
                    loggedInUserDetail.eventName = PreferenceStore.getInstance(activity)?.getString("EVENT_NAME", "")
                    // Starts from the stored map when there is one, so logins for other events are
                    // kept. The entry for this event id replaces any earlier one. Example: {12: A}
                    // with a sign-up for event 12 becomes {12: B}; for event 7 it becomes {12: A,
                    // 7: B}. A null eventId adds nothing, but the map is still written back.
                    var safeMap: HashMap<Int, LoggedInUserDetails> = HashMap()
                    if (loggedInUserMap != null) {
                        safeMap = loggedInUserMap
                    }
                    loggedInUserDetail.eventId?.let { safeMap.put(it.toInt(), loggedInUserDetail) }

                    val json = gson.toJson(safeMap)
                    PreferenceStore.getInstance(activity)?.putString("MultiEventLoggedInUsersData", json)
                    // Analytics is initialised and the sign-up event is logged with source email
                    // before proceedAfterSignUp runs. Each call constructs its own
                    // AnalyticsTracker with the argument 10.
                    AnalyticsTracker(10).initialize(activity, activity.application)
                    val eventBundle = Bundle()
                    val eventPayloadObject = JSONObject().put("source", "email")
                    AnalyticsTracker(10).logEvent(
                        activity, AnalyticsModeEnum.AMPLITUDE.toString(),
                        "successful signup", "SignUpActivity", eventBundle, eventPayloadObject
                    )
                    activity.proceedAfterSignUp(false, SignUpCompleteCallback(activity))
                } else {
                    // The error text comes from CommonResponseHelper.getErrorMessage rather than
                    // from error.message directly.
                    UiHelper.showMessage(
                        activity,
                        CommonResponseHelper.getErrorMessage(commonResponse),
                        activity.window.decorView as ViewGroup, 3000
                    )
                }
                // Runs after success and failure: the form is cleared and progress hidden even
                // after proceedAfterSignUp has started.
                activity.resetForm()
                activity.showProgress(false)
            }

            12 -> {
                // Cover image choices. The list is rebuilt on every emission: server images first,
                // or none when the payload, success or data is missing, then one CUSTOM entry
                // last. Example: 3 images give 4 items with CUSTOM at index 3, and a failed call
                // leaves only the CUSTOM entry.
                val fragment = target as HostFragment
                val commonResponse = data as CommonResponse<*>?
                fragment.coverImageList.clear()

                fragment.coverImageList.addAll(
                    (commonResponse?.success?.data as CoverImages?)?.images ?: ArrayList()
                )
                fragment.coverImageList.add(CoverImage(null, null, "", null, null, "CUSTOM"))
                // The adapter is notified only if one is attached to the list view.
                fragment.layoutBottomSheetBinding.rvCoverImages.adapter?.notifyDataSetChanged()
            }

            13 -> {
                // Reply to a contest comment. The progress dialog is dismissed first, whatever the
                // outcome.
                val contestReplyDialog = target as ContestReplyDialog
                val dialog = data as CommonResponse<*>

                contestReplyDialog.getProgressDialog().dismiss()
                if (dialog.error == null) {
                    // The listener is told only when success carries data, together with the
                    // commentId. message.toString() gives the text "null" when the server sent no
                    // message. A success without data does nothing further.
                    if (dialog.success?.data != null) {
                        contestReplyDialog.replyListener?.onReplySuccess(
                            contestReplyDialog.commentId, dialog.success?.message.toString()
                        )
                    }
                } else {
                    // Errors are shown with showResponseMessage on the dialog's activityToPass,
                    // with an empty fallback text.
                    UiHelper.showResponseMessage(contestReplyDialog.activityToPass, dialog.error, "")
                }
            }

            14 -> {
                // Filter sheet tag page. It hides the current tab's progress and records
                // totalPages. Each returned tag then becomes a Tags entry, marked selected if it
                // is already chosen under any filter field.
                val fragment = target as FilterBottomSheet
                val eventListResponse = data as CommonResponse<*>
                (fragment.fragmentList[fragment.selectedTabPosition].fragment as? SessionFilterFragment)
                    ?.setProgressVisibility(View.GONE)
                // totalPages changes only when the server sends a value, so an absent value keeps
                // the earlier total.
                if ((eventListResponse.success?.data as PeopleFilterResponse?)?.totalPages != null) {
                    fragment.totalPages = (eventListResponse.success?.data as PeopleFilterResponse?)
                        ?.totalPages ?: 0
                }
                if ((eventListResponse.success?.data as PeopleFilterResponse?)?.listFilter != null) {
                    // listFilter is cast to a list of strings and replaces peopleFilterTagList.
                    // filterTitleList and filterTagList are appended to instead, so tags from
                    // successive responses accumulate.
                    fragment.peopleFilterTagList = ((eventListResponse.success?.data as PeopleFilterResponse?)
                        ?.listFilter as ArrayList<String>?)!!
                    for (i in fragment.peopleFilterTagList.indices) {
                        val item = fragment.peopleFilterTagList[i]

                        var isSelected = false
                        // fieldName comes from the field on the current pager page, using
                        // defaultFieldName when non-empty and fieldName otherwise. Every new tag
                        // in this response is stamped with it.
                        val currentItem = fragment.layoutBottomSheetDorteRexBinding.viewPager.currentItem
                        val fieldName =
                            if (fragment.filterFieldList[currentItem].defaultFieldName.isNotEmpty()) {
                                fragment.filterFieldList[currentItem].defaultFieldName
                            } else {
                                fragment.filterFieldList[currentItem].fieldName
                            }
                        // Selection is checked across every filter field, not only the current
                        // one, and titles are compared ignoring case. Example: item "Design" with
                        // a stored tag titled "design" under any field is marked selected.
                        // selectedTagsMap must be non-null here.
                        for (j in 0 until fragment.filterFieldList.size) {
                            val fName =
                                if (fragment.filterFieldList[j].defaultFieldName.isNotEmpty()) {
                                    fragment.filterFieldList[j].defaultFieldName
                                } else {
                                    fragment.filterFieldList[j].fieldName
                                }
                            if (fragment.selectedTagsMap!!.containsKey(fName)) {
                                fragment.selectedTagsMap?.get(fName)?.listIterator()?.let {
                                    while (it.hasNext()) {
                                        if (it.next().title.equals(item, true)) {
                                            isSelected = true
                                        }
                                    }
                                }
                            }
                        }

                        fragment.filterTitleList.add(item)
                        fragment.filterTagList.add(
                            Tags(title = item, isSelected = isSelected, defaultFieldName = fieldName)
                        )
                    }
                    println("People filter change => ${fragment.filterTagList}")
                    // Runs at most once per sheet, because isFilterApplied is set at its start.
                    // Later responses neither rebuild the category tags nor call updateTags. An
                    // empty tag list leaves the flag unset for the next response.
                    if (fragment.peopleFilterTagList.isNotEmpty() && !fragment.isFilterApplied) {
                        fragment.isFilterApplied = true
                        val sessionFilterFragment =
                            fragment.fragmentList[fragment.selectedTabPosition].fragment as? SessionFilterFragment
                        if (sessionFilterFragment != null) {
                            val filterId = fragment.filterId
                            sessionFilterFragment.categoryAdapter?.notifyDataSetChanged()
                            // isCategoryLoaded guards the category tags the same way, so
                            // categoryTagList is filled at most once per SessionFilterFragment.
                            if (!sessionFilterFragment.isCategoryLoaded) {
                                sessionFilterFragment.isCategoryLoaded = true
                                if (sessionFilterFragment.filterFieldList != null) {
                                    for (i in sessionFilterFragment.filterFieldList!!.indices) {
                                        val filterField = sessionFilterFragment.filterFieldList!![i]
                                        // Only the field whose id equals the sheet's filterId
                                        // supplies categories, and the loop stops at the first
                                        // match.
                                        if (filterField.id == filterId) {
                                            for (j in sessionFilterFragment.categoryList.indices) {
                                                val category = sessionFilterFragment.categoryList[j]
                                                // A category is selected only when exactly one stored tag matches it
                                                val isCategorySelected =
                                                    if (sessionFilterFragment.selectedTagsMap!!.containsKey(
                                                            sessionFilterFragment.filterFieldList!![i].defaultFieldName
                                                        ) || sessionFilterFragment.selectedTagsMap!!.containsKey(
                                                            sessionFilterFragment.filterFieldList!![i].id
                                                        )
                                                    ) {
                                                        // Stored tags are looked up by defaultFieldName
                                                        // first, and by id when that gives null or an empty
                                                        // list.
                                                        var tagList = sessionFilterFragment.selectedTagsMap!![
                                                            sessionFilterFragment.filterFieldList!![i].defaultFieldName]
                                                        if (tagList.isNullOrEmpty()) {
                                                            tagList = sessionFilterFragment.selectedTagsMap!![
                                                                sessionFilterFragment.filterFieldList!![i].id]
                                                        }
                                                        tagList?.singleOrNull { it != null && it.title == category }
                                                            ?.isSelected ?: false
                                                    } else {
                                                        false
                                                    }
                                                // Each category becomes a Tags entry appended to
                                                // categoryTagList, in categoryList order.
                                                sessionFilterFragment.categoryTagList.add(
                                                    Tags(
                                                        title = sessionFilterFragment.categoryList[j],
                                                        isSelected = isCategorySelected
                                                    )
                                                )
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        (fragment.pagerAdapter?.fragments?.get(fragment.selectedTabPosition)?.fragment
                                as SessionFilterFragment).updateTags(fragment.filterTagList)
                    }
                }
            }

            15 -> {
                // Paged likes list. isLoading is cleared before the error check, so it is reset
                // for both outcomes.
                val fragment = target as ContestLikesBottomSheetFragment
                val commonResponse = data as CommonResponse<*>
                fragment.isLoading = false
                if (commonResponse.error == null) {
                    val feedLikesList = commonResponse.success?.data as SyviDexLikesResponse?
                    if (feedLikesList != null) {
                        if (feedLikesList.totalPages != null) {
                            fragment.totalPages = feedLikesList.totalPages!!
                        }
                        // First response, while no adapter exists: an empty or missing list
                        // dismisses the sheet. Otherwise the adapter is created, attached, and its
                        // likedByList is filled from this first page.
                        if (fragment.likesAdapter == null) {
                            fragment.likesList = ArrayList()
                            fragment.likesList = feedLikesList.likesList
                            if (fragment.likesList.isNullOrEmpty()) {
                                fragment.getSheetDialog().dismiss()
                            } else {
                                fragment.likesAdapter = LikesAdapter(
                                    fragment.requireActivity(),
                                    fragment.requireContext(), fragment, fragment.navigateCallResponse
                                )
                                fragment.layoutBottomSheetBinding.rvLikes.adapter = fragment.likesAdapter
                                fragment.likesAdapter?.likedByList?.addAll(fragment.likesList ?: ArrayList())
                            }
                        } else {
                            // Later pages reset likesList to just this page and append it to the
                            // adapter's list. So likesList holds one page while likedByList grows
                            // by each page; pages of 10 and 8 leave likesList with 8 and add 18 to
                            // likedByList in total.
                            fragment.likesList?.clear()
                            fragment.likesList?.addAll(feedLikesList.likesList ?: listOf())
                            fragment.likesAdapter?.likedByList?.addAll(fragment.likesList ?: ArrayList())
                            fragment.likesAdapter?.notifyDataSetChanged()
                        }

                        // hasMore turns false once currentPage reaches totalPages, e.g. page 3 of
                        // 3. totalPages keeps its old value when the response leaves it null.
                        if (fragment.currentPage >= fragment.totalPages) {
                            fragment.hasMore = false
                        }
                    }
                } else {
                    // The error path shows the error's message as text; error is non-null here by
                    // the branch test.
                    UiHelper.showResponseMessage(
                        fragment.requireActivity(), commonResponse.error,
                        commonResponse.error!!.message.toString()
                    )
                }
            }

            16 -> {
                // Submit result for a sheet that always closes afterwards. The button leaves its
                // loading state, an error is shown when present, and the sheet is dismissed in
                // both cases; a null value means success.
                val fragment = target as BottomSheetDismissFragment
                val error = data as Error?
                fragment.setButtonLoading(fragment.layoutBottomSheetBinding.txtSubmit, false)
                if (error != null) {
                    UiHelper.showErrorMessage(fragment.requireActivity(), error, "", false)
                }
                fragment.dismiss()
            }

            17 -> {
                // Bookmark removal on a speaker profile. Success updates four places in order: the
                // action listener, the people model, the icon, and the bookmark updater keyed by
                // userId. An error leaves all of them unchanged and shows the message, which must
                // be non-null.
                val speakerProfileSheet = target as SpeakerProfileSheet
                val dialog = data as CommonResponse<*>
                if (dialog.error == null) {
                    speakerProfileSheet.actionListener?.onAction("BOOKMARK_REMOVED")
                    speakerProfileSheet.peopleDetail?.setBookmark(false)
                    speakerProfileSheet.layoutBottomSheetBinding.ivBookmark.setImageResource(R.drawable.ic_bookmark)
                    speakerProfileSheet.bookmarkUpdater.update(speakerProfileSheet.userId, false)
                } else {
                    UiHelper.showMessage(
                        speakerProfileSheet.requireActivity(),
                        dialog.error?.message!!,
                        speakerProfileSheet.requireActivity().window.decorView as ViewGroup, 3000
                    )
                }
            }

            18 -> {
                // Post report result. Progress closes first. A success with a message logs an
                // analytics report event with the post id and then shows that message; a success
                // without a message shows nothing.
                val contestDialogHelper = target as ContestDialogHelper
                val dialog = data as CommonResponse<*>

                contestDialogHelper.getProgressDialog().dismiss()
                if (dialog.error == null) {
                    if (dialog.success?.message != null) {
                        val bundle = Bundle()
                        val eventPayloadObject = JSONObject().put("action", "report")
                        eventPayloadObject.put("post id", contestDialogHelper.postId)
                        AnalyticsTracker(10).logEvent(
                            contestDialogHelper.requireActivity(),
                            AnalyticsModeEnum.AMPLITUDE.toString(),
                            "enagage with post",
                            ContestDetailFragment2::class.java.simpleName,
                            bundle,
                            eventPayloadObject
                        )
                        // dialog.error is null on this path, so showResponseMessage gets only the
                        // success message text.
                        UiHelper.showResponseMessage(
                            contestDialogHelper.getParentActivity(),
                            dialog.error,
                            dialog.success?.message!!
                        )
                    }
                } else {
                    UiHelper.showResponseMessage(contestDialogHelper.getParentActivity(), dialog.error, "")
                }
            }

            19 -> {
                // Room details refresh. A room in the payload is stored and drawn with
                // setRoomData; a payload without a room closes the sheet. Errors or missing data
                // leave the sheet as it is.
                val fragment = target as RoomDetailSheet
                val commonResponse = data as CommonResponse<*>
                if (commonResponse.error == null && commonResponse.success != null &&
                    commonResponse.success!!.data != null
                ) {
                    val response = (commonResponse.success?.data as RoomResponse?)!!
                    if (response.room != null) {
                        fragment.room = response.room
                        fragment.setRoomData()
                    } else {
                        fragment.dismiss()
                    }
                }
            }

            20 -> {
                // Meeting scheduling result. On success a non-empty server message is shown as a
                // short toast, and the sheet closes whether or not a message was sent. On error
                // the sheet stays open and nothing is shown.
                val fragment = target as ScheduleMeetingSheet
                val commonResponse = data as CommonResponse<*>
                if (commonResponse.error == null) {
                    val message = (commonResponse.success?.data as SetMeetingResponse?)?.message
                    if (message != null) {
                        val context = fragment.requireActivity()
                        val toastMessage = (commonResponse.success?.data as SetMeetingResponse?)?.message ?: ""
                        if (toastMessage.isNotEmpty()) {
                            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                    fragment.dismiss()
                }
            }

            21 -> {
                // Error-only channel: null shows nothing, and an error is shown on the host
                // activity.
                val fragment = target as ErrorFragment
                val error = data as Error?
                if (error != null) {
                    UiHelper.showErrorMessage(fragment.requireActivity(), error, "", false)
                }
            }

            22 -> {
                // Only failures are handled; a success changes nothing in this callback.
                val dorteRexFragment = target as DorteRexFragment
                val commonResponse = data as CommonResponse<*>
                if (commonResponse.error != null) {
                    UiHelper.showMessage(
                        dorteRexFragment.requireActivity(), CommonResponseHelper.getErrorMessage(commonResponse),
                        dorteRexFragment.requireActivity().window.decorView as ViewGroup, 3000
                    )
                }
            }

            23 -> {
                // Add-bookmark result. Success tells the listener the item is now bookmarked and
                // shows the selected icon; an error shows a message. The bookmark button is
                // re-enabled after either outcome.
                val dorteRexViewMoreFragment = target as DorteRexViewMoreFragment
                val commonResponse = data as CommonResponse<*>
                if (commonResponse.error == null) {
                    dorteRexViewMoreFragment.bookmarkStateListener.onStateChanged(true)
                    dorteRexViewMoreFragment.fragmentDorteRexViewMoreBinding.ivBookmark
                        .setImageResource(R.drawable.ic_bookmark_selected)
                } else {
                    UiHelper.showMessage(
                        dorteRexViewMoreFragment.requireActivity(),
                        CommonResponseHelper.getErrorMessage(commonResponse),
                        dorteRexViewMoreFragment.requireActivity().window.decorView as ViewGroup, 3000
                    )
                }
                dorteRexViewMoreFragment.fragmentDorteRexViewMoreBinding.btnBookmark.isEnabled = true
            }

            24 -> {
                // Recommended people strip. The view model's disposables are cleared first. A
                // non-empty recommendation list is converted into MembersItem rows and shown in a
                // horizontal list.
                val peopleListFragment = target as PeopleListFragment
                val recommendationResponse = data as CommonResponse<*>
                peopleListFragment.getPeopleViewModel().disposables.clear()
                if (recommendationResponse.error == null && recommendationResponse.success != null &&
                    (recommendationResponse.success?.data as RecommendationResponse?) != null
                ) {
                    val response = recommendationResponse.success?.data as RecommendationResponse?
                    if (response?.recommendation != null && response.recommendation!!.isNotEmpty()) {
                        peopleListFragment.getBinding().rvRecommendations.visibility = View.VISIBLE
                        peopleListFragment.getBinding().tvRecommendationTitle.visibility = View.VISIBLE
                        peopleListFragment.getBinding().rvRecommendations.layoutManager =
                            LinearLayoutManager(
                                peopleListFragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false
                            )

                        response.recommendation?.let {
                            for (i in it.indices) {
                                val recommendation: RecommendationItem? = it[i]
                                // MembersItem is built from positional arguments, and the null,
                                // false and empty-string slots are fixed values. Rows are appended
                                // to membersList without clearing it, so a second successful
                                // response adds its people after the first set.
                                peopleListFragment.membersList.add(
                                    MembersItem(
                                        recommendation?.user?.lastName,
                                        ProfilePicturesTeamMember(
                                            recommendation?.user?.profilePictures?.thumb,
                                            recommendation?.user?.profilePictures?.orignal
                                        ),
                                        recommendation?.groups,
                                        false,
                                        recommendation?.user?.organisationName,
                                        recommendation?.userId,
                                        null,
                                        recommendation?.accessType,
                                        recommendation?.user?.firstName,
                                        null,
                                        recommendation?.id,
                                        null,
                                        recommendation?.user?.designation,
                                        "",
                                        recommendation?.isBookmark
                                    )
                                )
                            }
                        }
                        // A new adapter is created over membersList every time and stored on the
                        // fragment before it is attached.
                        val tagNewAdapter = RecommendationAdapter(
                            peopleListFragment.membersList, PeopleListFragment::class.java.simpleName,
                            peopleListFragment.requireActivity(),
                            peopleListFragment.requireContext(), PeopleListAdapterListener(peopleListFragment)
                        )
                        peopleListFragment.recommendationAdapter = tagNewAdapter
                        peopleListFragment.getBinding().rvRecommendations.adapter =
                            peopleListFragment.recommendationAdapter
                    }

                    // After any successful response, even one with no recommendations, the host's
                    // z() is called when the host is MainActivity or ViewAllNavigationActivity.
                    // Other hosts get no call.
                    if (peopleListFragment.requireActivity() is MainActivity) {
                        (peopleListFragment.requireActivity() as MainActivity).z()
                    } else if (peopleListFragment.requireActivity() is ViewAllNavigationActivity) {
                        (peopleListFragment.requireActivity() as ViewAllNavigationActivity).z()
                    }
                }
            }

            25 -> {
                // Leaderboard page. Progress is hidden and pending view model requests are
                // cancelled first. Page 0 fills three podium slots and the list, later pages
                // append to the list, and then the current user's card and the paging state are
                // updated.
                val leaderboardListFragment = target as LeaderboardListFragment
                val commonResponse = data as CommonResponse<*>
                leaderboardListFragment.fragmentLayoutBinding.progressBar.visibility = View.GONE
                leaderboardListFragment.getLeaderBoardViewModel().cancelRequests()
                if (commonResponse.error == null && commonResponse.success != null &&
                    ResponseUtils.getData(commonResponse) != null
                ) {
                    val response = (commonResponse.success?.data as LeaderBoardResponse?)!!
                    val leaderboardUserList = response.leaderBoardUsers
                    // An empty or missing user list skips all list and current-user work, but
                    // paging below is still updated.
                    if (!leaderboardUserList.isNullOrEmpty()) {
                        // Page 0 restarts: the list is emptied and the podium area shown.
                        // initHeader runs only while isTopUsersShown is still false, so at most
                        // once.
                        if (leaderboardListFragment.currentPage == 0) {
                            leaderboardListFragment.leaderboardUserList.clear()
                            leaderboardListFragment.fragmentLayoutBinding.layoutTopUsers.visibility = View.VISIBLE
                        }

                        if (leaderboardListFragment.currentPage == 0) {
                            if (!leaderboardListFragment.isTopUsersShown) {
                                leaderboardListFragment.isTopUsersShown = true
                                leaderboardListFragment.initHeader()
                            }
                            // Indexes 0, 1 and 2 go to the first, second and third podium slots,
                            // and every later index goes to the list. Visibility follows the
                            // highest index reached: 1 user shows one slot, 2 users show two, 3 or
                            // more show all three. Example: 5 users fill the podium and add 2 rows
                            // to the list.
                            for (i in leaderboardUserList.indices) {
                                when (i) {
                                    0 -> {
                                        leaderboardListFragment.fragmentLayoutBinding.layoutFirstUser.visibility =
                                            View.VISIBLE
                                        leaderboardListFragment.fragmentLayoutBinding.layoutSecondUser.visibility =
                                            View.INVISIBLE
                                        leaderboardListFragment.fragmentLayoutBinding.layoutThirdUser.visibility =
                                            View.INVISIBLE

                                        leaderboardListFragment.setUserImage(
                                            leaderboardUserList[i]?.user?.firstName.toString(),
                                            leaderboardUserList[i]?.user?.lastName.toString(),
                                            leaderboardListFragment.fragmentLayoutBinding.imgFirstUser,
                                            leaderboardUserList[i]?.user?.profilePictures?.thumb.toString(),
                                            leaderboardUserList[i]?.user?.profilePictures?.orignal.toString()
                                        )
                                        leaderboardListFragment.fragmentLayoutBinding.tvFirstUserName.text =
                                            "${leaderboardUserList[i]?.user?.firstName} ${leaderboardUserList[i]?.user?.lastName}"
                                        // Subtitle: designation, the AT string and organisation
                                        // when both exist; otherwise whichever one exists,
                                        // trimmed; otherwise empty. The same rule is used for the
                                        // other two slots and for the current user.
                                        if (!leaderboardUserList[i]?.user?.designation.isNullOrEmpty() &&
                                            !leaderboardUserList[i]?.user?.organisationName.isNullOrEmpty()
                                        ) {
                                            leaderboardListFragment.fragmentLayoutBinding.tvFirstUserDesignation.text =
                                                ("${leaderboardUserList[i]?.user?.designation} " +
                                                        "${leaderboardListFragment.context?.resources?.getString(R.string.AT)} " +
                                                        "${leaderboardUserList[i]?.user?.organisationName}").trim()
                                        } else if (!leaderboardUserList[i]?.user?.organisationName.isNullOrEmpty()) {
                                            leaderboardListFragment.fragmentLayoutBinding.tvFirstUserDesignation.text =
                                                leaderboardUserList[i]?.user?.organisationName?.trim()
                                        } else if (!leaderboardUserList[i]?.user?.designation.isNullOrEmpty()) {
                                            leaderboardListFragment.fragmentLayoutBinding.tvFirstUserDesignation.text =
                                                leaderboardUserList[i]?.user?.designation?.trim()
                                        } else {
                                            leaderboardListFragment.fragmentLayoutBinding.tvFirstUserDesignation.text = ""
                                        }
                                        // Points show activityLevel, or "0" when it is null,
                                        // followed by the PTS string.
                                        leaderboardListFragment.fragmentLayoutBinding.tvFirstUserPoints.text =
                                            "${leaderboardUserList[i]?.activityLevel ?: "0"} " +
                                                    "${leaderboardListFragment.context?.resources?.getString(R.string.PTS)}"
                                        // Each podium user's id is added to getUserIdList in slot
                                        // order.
                                        leaderboardListFragment.getUserIdList().add(
                                            leaderboardUserList[i]?.userId
                                        )
                                    }

                                    1 -> {
                                        leaderboardListFragment.fragmentLayoutBinding.layoutFirstUser.visibility =
                                            View.VISIBLE
                                        leaderboardListFragment.fragmentLayoutBinding.layoutSecondUser.visibility =
                                            View.VISIBLE
                                        leaderboardListFragment.fragmentLayoutBinding.layoutThirdUser.visibility =
                                            View.INVISIBLE
                                        leaderboardListFragment.setUserImage(
                                            leaderboardUserList[i]?.user?.firstName.toString(),
                                            leaderboardUserList[i]?.user?.lastName.toString(),
                                            leaderboardListFragment.fragmentLayoutBinding.imgSecondUser,
                                            leaderboardUserList[i]?.user?.profilePictures?.thumb.toString(),
                                            leaderboardUserList[i]?.user?.profilePictures?.orignal.toString()
                                        )

                                        leaderboardListFragment.fragmentLayoutBinding.tvSecondUserName.text =
                                            "${leaderboardUserList[i]?.user?.firstName} ${leaderboardUserList[i]?.user?.lastName}"

                                        if (!leaderboardUserList[i]?.user?.designation.isNullOrEmpty() &&
                                            !leaderboardUserList[i]?.user?.organisationName.isNullOrEmpty()
                                        ) {
                                            leaderboardListFragment.fragmentLayoutBinding.tvSecondUserDesignation.text =
                                                ("${leaderboardUserList[i]?.user?.designation} " +
                                                        "${leaderboardListFragment.context?.resources?.getString(R.string.AT)} " +
                                                        "${leaderboardUserList[i]?.user?.organisationName}").trim()
                                        } else if (!leaderboardUserList[i]?.user?.organisationName.isNullOrEmpty()) {
                                            leaderboardListFragment.fragmentLayoutBinding.tvSecondUserDesignation.text =
                                                leaderboardUserList[i]?.user?.organisationName?.trim()
                                        } else if (!leaderboardUserList[i]?.user?.designation.isNullOrEmpty()) {
                                            leaderboardListFragment.fragmentLayoutBinding.tvSecondUserDesignation.text =
                                                leaderboardUserList[i]?.user?.designation?.trim()
                                        } else {
                                            leaderboardListFragment.fragmentLayoutBinding.tvSecondUserDesignation.text = ""
                                        }
                                        leaderboardListFragment.fragmentLayoutBinding.tvSecondUserPoints.text =
                                            "${leaderboardUserList[i]?.activityLevel ?: "0"} " +
                                                    "${leaderboardListFragment.context?.resources?.getString(R.string.PTS)}"
                                        leaderboardListFragment.getUserIdList().add(leaderboardUserList[i]?.userId)
                                    }

                                    2 -> {
                                        leaderboardListFragment.fragmentLayoutBinding.layoutFirstUser.visibility =
                                            View.VISIBLE
                                        leaderboardListFragment.fragmentLayoutBinding.layoutSecondUser.visibility =
                                            View.VISIBLE
                                        leaderboardListFragment.fragmentLayoutBinding.layoutThirdUser.visibility =
                                            View.VISIBLE

                                        leaderboardListFragment.setUserImage(
                                            leaderboardUserList[i]?.user?.firstName.toString(),
                                            leaderboardUserList[i]?.user?.lastName.toString(),
                                            leaderboardListFragment.fragmentLayoutBinding.imgThirdUser,
                                            leaderboardUserList[i]?.user?.profilePictures?.thumb.toString(),
                                            leaderboardUserList[i]?.user?.profilePictures?.orignal.toString()
                                        )
                                        leaderboardListFragment.fragmentLayoutBinding.tvThirdUserName.text =
                                            "${leaderboardUserList[i]?.user?.firstName} ${leaderboardUserList[i]?.user?.lastName}"

                                        if (!leaderboardUserList[i]?.user?.designation.isNullOrEmpty() &&
                                            !leaderboardUserList[i]?.user?.organisationName.isNullOrEmpty()
                                        ) {
                                            leaderboardListFragment.fragmentLayoutBinding.tvThirdUserDesignation.text =
                                                ("${leaderboardUserList[i]?.user?.designation} " +
                                                        "${leaderboardListFragment.context?.resources?.getString(R.string.AT)} " +
                                                        "${leaderboardUserList[i]?.user?.organisationName}").trim()
                                        } else if (!leaderboardUserList[i]?.user?.organisationName.isNullOrEmpty()) {
                                            leaderboardListFragment.fragmentLayoutBinding.tvThirdUserDesignation.text =
                                                leaderboardUserList[i]?.user?.organisationName?.trim()
                                        } else if (!leaderboardUserList[i]?.user?.designation.isNullOrEmpty()) {
                                            leaderboardListFragment.fragmentLayoutBinding.tvThirdUserDesignation.text =
                                                leaderboardUserList[i]?.user?.designation?.trim()
                                        } else {
                                            leaderboardListFragment.fragmentLayoutBinding.tvThirdUserDesignation.text = ""
                                        }

                                        leaderboardListFragment.fragmentLayoutBinding.tvThirdUserPoints.text =
                                            "${leaderboardUserList[i]?.activityLevel ?: "0"} " +
                                                    "${leaderboardListFragment.context?.resources?.getString(R.string.PTS)}"
                                        leaderboardListFragment.getUserIdList().add(
                                            leaderboardUserList[i]?.userId
                                        )
                                    }

                                    else -> {
                                        // Users from index 3 onward become list rows.
                                        leaderboardListFragment.leaderboardUserList.add(leaderboardUserList[i])
                                    }
                                }
                            }
                            // On page 0 a fresh adapter is created over leaderboardUserList
                            // together with the current user, so the list rows start from the
                            // fourth user.
                            if (leaderboardListFragment.currentPage == 0) {
                                leaderboardListFragment.leaderboardAdapter =
                                    LeaderboardAdapter(
                                        emptyList(), LeaderboardListFragment::class.java.simpleName,
                                        leaderboardListFragment.requireActivity(),
                                        leaderboardListFragment.requireContext(),
                                        leaderboardListFragment.leaderboardUserList, response.currentUser
                                    )
                                leaderboardListFragment.fragmentLayoutBinding.rvLeaderboard.adapter =
                                    leaderboardListFragment.leaderboardAdapter
                            } else {
                                leaderboardListFragment.leaderboardAdapter!!.notifyDataSetChanged()
                            }
                        } else {
                            // Later pages append every user to the list, with no podium handling.
                            leaderboardListFragment.leaderboardUserList.addAll(response.leaderBoardUsers!!)
                            leaderboardListFragment.leaderboardAdapter!!.notifyDataSetChanged()
                        }
                        // The current user's card shows rank, name with the ME label in
                        // parentheses, subtitle and score. Its border is white and 2 dp wide,
                        // converted to pixels with the display metrics; at density 2.0 the border
                        // is 4 px.
                        if (response.currentUser != null) {
                            leaderboardListFragment.fragmentLayoutBinding.imgFourthUser.setBorderColor(
                                ContextCompat.getColor(
                                    leaderboardListFragment.requireContext(), R.color.white
                                )
                            )
                            leaderboardListFragment.fragmentLayoutBinding.imgFourthUser.setBorderWidth(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 2f,
                                    leaderboardListFragment.requireContext().resources.displayMetrics
                                ).toInt()
                            )
                            leaderboardListFragment.fragmentLayoutBinding.layoutCurrentUser.visibility = View.VISIBLE
                            leaderboardListFragment.setUserImage(
                                response.currentUser!!.user?.firstName.toString(),
                                response.currentUser!!.user?.lastName.toString(),
                                leaderboardListFragment.fragmentLayoutBinding.imgFourthUser,
                                response.currentUser?.user?.profilePictures?.thumb.toString(),
                                response.currentUser?.user?.profilePictures?.orignal.toString()
                            )
                            leaderboardListFragment.fragmentLayoutBinding.tvCurrentUserRank.text =
                                response.currentUser!!.currentUserRank
                            leaderboardListFragment.fragmentLayoutBinding.tvCurrentUserName.text =
                                "${response.currentUser!!.user?.firstName} ${response.currentUser!!.user?.lastName} (" +
                                        "${leaderboardListFragment.context?.resources?.getString(R.string.ME)})"

                            if (!response.currentUser!!.user?.designation.isNullOrEmpty() &&
                                !response.currentUser!!.user?.organisationName.isNullOrEmpty()
                            ) {
                                leaderboardListFragment.fragmentLayoutBinding.tvCurrentUserDesignation.text =
                                    ("${response.currentUser!!.user?.designation} " +
                                            "${leaderboardListFragment.context?.resources?.getString(R.string.AT)} " +
                                            "${response.currentUser!!.user?.organisationName}").trim()
                            } else if (!response.currentUser!!.user?.organisationName.isNullOrEmpty()) {
                                leaderboardListFragment.fragmentLayoutBinding.tvCurrentUserDesignation.text =
                                    response.currentUser!!.user?.organisationName?.trim()
                            } else if (!response.currentUser!!.user?.designation.isNullOrEmpty()) {
                                leaderboardListFragment.fragmentLayoutBinding.tvCurrentUserDesignation.text =
                                    response.currentUser!!.user?.designation?.trim()
                            } else {
                                leaderboardListFragment.fragmentLayoutBinding.tvCurrentUserDesignation.text = ""
                            }

                            leaderboardListFragment.fragmentLayoutBinding.tvCurrentUserPoints.text =
                                "${response.currentUser!!.currentUserScore} " +
                                        "${leaderboardListFragment.context?.resources?.getString(R.string.PTS)}"
                            // The current user's id is added after the podium ids.
                            leaderboardListFragment.getUserIdList().add(
                                response.currentUser!!.user?.userId
                            )
                        }
                    }

                    // totalPages is reset and read only on page 0, and later pages keep that
                    // value. A null total leaves it at 0.
                    if (leaderboardListFragment.currentPage == 0) {
                        leaderboardListFragment.totalPages = 0
                        try {
                            if (response.totalPages != null) {
                                leaderboardListFragment.totalPages = response.totalPages!!
                            }
                        } catch (_: Exception) {
                        }
                    }
                    // Totals of 0 or 1 mean there is a single page. Otherwise the page is last
                    // when currentPage equals totalPages; if not, currentPage is advanced here for
                    // the next request. Example with totalPages 3: currentPage moves 0 to 1, 1 to
                    // 2 and 2 to 3, and once currentPage equals 3 isLastPage becomes true.
                    leaderboardListFragment.isLastPage =
                        if (leaderboardListFragment.totalPages != 0 && leaderboardListFragment.totalPages != 1) {
                            if (leaderboardListFragment.currentPage == leaderboardListFragment.totalPages) true else {
                                leaderboardListFragment.currentPage++
                                false
                            }
                        } else true

                    // As in the people list, the host's z() runs after a successful response only
                    // when the host is MainActivity or ViewAllNavigationActivity.
                    if (leaderboardListFragment.requireActivity() is MainActivity) {
                        (leaderboardListFragment.requireActivity() as MainActivity).z()
                    } else if (leaderboardListFragment.requireActivity() is ViewAllNavigationActivity) {
                        (leaderboardListFragment.requireActivity() as ViewAllNavigationActivity).z()
                    }
                } else {
                    println("Error")
                    leaderboardListFragment.isLoading = false
                    UiHelper.showErrorMessage(
                        leaderboardListFragment.requireActivity(), null,
                        commonResponse.error?.message!!, true
                    )
                }
                // The loading flag and the loader are cleared after both outcomes.
                leaderboardListFragment.isLoading = false
                leaderboardListFragment.hideLoader()
            }

            26 -> {
                // Live users in a room, paged. The shimmer is hidden first. Page 0 empties
                // liveUserList, and each response's users are appended to it.
                val exhibitorFragment = target as ExhibitorFragment
                val response = data as CommonResponse<*>
                exhibitorFragment.getBinding().rvLiveUsers.hideShimmerAdapter()
                if (response.error == null && response.success != null &&
                    (response.success?.data as JoinRoomResponse?) != null
                ) {
                    val joinRoomResponse = (response.success?.data as JoinRoomResponse?)!!
                    if (exhibitorFragment.currentPage == 0) {
                        exhibitorFragment.liveUserList.clear()
                    }
                    if (!joinRoomResponse.liveUserData.isNullOrEmpty()) {
                        exhibitorFragment.liveUserList.addAll(joinRoomResponse.liveUserData!!)

                        // An attached LiveUsersAdapter is reused with a full refresh, since this
                        // branch builds it over liveUserList. A missing or different adapter is
                        // replaced by a new one over that list. The empty-data branch below does
                        // the same, so the list view reflects a page-0 clear.
                        if (exhibitorFragment.getBinding().rvLiveUsers.adapter != null &&
                            exhibitorFragment.getBinding().rvLiveUsers.adapter is LiveUsersAdapter
                        ) {
                            exhibitorFragment.getBinding().rvLiveUsers.adapter!!.notifyDataSetChanged()
                        } else {
                            exhibitorFragment.getBinding().rvLiveUsers.adapter =
                                LiveUsersAdapter(
                                    exhibitorFragment.roomType,
                                    exhibitorFragment.getHostActivity(), exhibitorFragment.requireContext(),
                                    exhibitorFragment.isHost, exhibitorFragment.getUserInteractionViewModel(),
                                    exhibitorFragment, false, exhibitorFragment.liveUserList
                                )
                        }
                    } else {
                        if (exhibitorFragment.getBinding().rvLiveUsers.adapter != null &&
                            exhibitorFragment.getBinding().rvLiveUsers.adapter is LiveUsersAdapter
                        ) {
                            exhibitorFragment.getBinding().rvLiveUsers.adapter!!.notifyDataSetChanged()
                        } else {
                            exhibitorFragment.getBinding().rvLiveUsers.adapter =
                                LiveUsersAdapter(
                                    exhibitorFragment.roomType,
                                    exhibitorFragment.getHostActivity(), exhibitorFragment.requireContext(),
                                    exhibitorFragment.isHost, exhibitorFragment.getUserInteractionViewModel(),
                                    exhibitorFragment, false, exhibitorFragment.liveUserList
                                )
                        }
                    }

                    // Spectator rows follow the switch only for the Spectators room type, and
                    // every other type turns them off. The adapter is a LiveUsersAdapter at this
                    // point because of the step above.
                    if (exhibitorFragment.roomType == "Spectators") {
                        (exhibitorFragment.getBinding().rvLiveUsers.adapter!! as LiveUsersAdapter).showSpectators =
                            exhibitorFragment.getBinding().switchSpectators.isChecked
                    } else {
                        (exhibitorFragment.getBinding().rvLiveUsers.adapter!! as LiveUsersAdapter).showSpectators =
                            false
                    }

                    // totalPages arrives as text. It is reset on page 0 and then parsed; a value
                    // that does not parse leaves it at 0, which makes the response count as the
                    // last page.
                    if (exhibitorFragment.currentPage == 0) {
                        exhibitorFragment.totalPages = 0

                        try {
                            if (joinRoomResponse.totalPages != null) {
                                exhibitorFragment.totalPages = Integer.parseInt(
                                    joinRoomResponse.totalPages!!
                                )
                            }
                        } catch (_: Exception) {
                        }
                    }
                    // Totals of 0 or 1 mark the last page. Otherwise currentPage is advanced
                    // unless totalPages equals currentPage - 1.
                    exhibitorFragment.isLastPage =
                        if (exhibitorFragment.totalPages != 0 && exhibitorFragment.totalPages != 1) {
                            if (exhibitorFragment.totalPages != exhibitorFragment.currentPage - 1) {
                                exhibitorFragment.currentPage++
                                false
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                } else {
                    // The error path reads error.message with !!, so it needs both an error and a
                    // message; it shows that message on the host activity.
                    println("Error Live room1")
                    UiHelper.showErrorMessage(
                        exhibitorFragment.requireActivity(), null,
                        response.error!!.message!!, true
                    )
                }
                // The empty-state toggle runs after paging may have advanced currentPage. It
                // applies only when currentPage is still 0 here, such as for a single-page result
                // or a failed first request.
                exhibitorFragment.isLoading = false
                if (exhibitorFragment.currentPage == 0) {
                    if (exhibitorFragment.liveUserList.size == 0) {
                        exhibitorFragment.getBinding().rvLiveUsers.visibility = View.GONE
                        exhibitorFragment.getBinding().layoutNoUsers.visibility = View.VISIBLE
                    } else {
                        exhibitorFragment.getBinding().rvLiveUsers.visibility = View.VISIBLE
                        exhibitorFragment.getBinding().layoutNoUsers.visibility = View.GONE
                    }
                }
            }

            27 -> {
                val fragment = target as HappeningNowFragment
                val error = data as Error?
                if (error != null) {
                    UiHelper.showErrorMessage(fragment.requireActivity(), error, "", false)
                }
            }

            28 -> {
                // User search results, paged. A non-zero totalPages hides the first-load shimmer
                // once and is stored. A new search replaces the list; otherwise the results are
                // appended.
                val fragment = target as UserSearchFragment
                val chatUserResponse = data as UsersResponse
                if (chatUserResponse.totalPages != 0) {
                    if (fragment.isFirstLoad) {
                        fragment.fragmentBinding.rvUsers.hideShimmerAdapter()
                        fragment.isFirstLoad = false
                    }
                    fragment.totalPages = chatUserResponse.totalPages
                }

                if (fragment.isNewSearch) {
                    fragment.userList.clear()
                }

                fragment.userList.addAll(chatUserResponse.userList)
                fragment.fragmentBinding.rvUsers.adapter?.notifyDataSetChanged()

                // No users: hide the count and the list, and show the empty screen with the
                // not-found message and an empty description.
                if (fragment.userList.isEmpty()) {
                    fragment.fragmentBinding.tvResultCount.visibility = View.GONE
                    fragment.fragmentBinding.layoutEmpty.visibility = View.VISIBLE
                    fragment.fragmentBinding.rvUsers.visibility = View.GONE
                    val emptyScreenBinding = fragment.fragmentBinding.emptyScreen
                    val message = fragment.getString(R.string.SEARCH_RESULT_NOT_FOUND)
                    emptyScreenBinding.ivEmpty.setImageResource(R.drawable.ic_empty_chat)
                    emptyScreenBinding.tvEmptyTitle.text = message
                    emptyScreenBinding.tvEmptyDescription.text = ""
                } else {
                    // With results, the count line shows the number of users loaded so far
                    // together with the search text, and only while some search text is typed.
                    // Example: 25 users loaded for a query shows formatCount(25) with that query.
                    val searchText = fragment.fragmentBinding.layoutSearch.etSearch.text.toString()
                    if (searchText.isNotEmpty()) {
                        fragment.fragmentBinding.tvResultCount.text = fragment.getString(
                            R.string.RESULT_FOUND_FOR, UiHelper.formatCount(fragment.userList.size),
                            searchText
                        )
                        fragment.fragmentBinding.tvResultCount.visibility = View.VISIBLE
                    } else {
                        fragment.fragmentBinding.tvResultCount.visibility = View.GONE
                    }

                    fragment.fragmentBinding.layoutEmpty.visibility = View.GONE
                    fragment.fragmentBinding.rvUsers.visibility = View.VISIBLE
                }
            }

            else -> {
                // Posting a contest response, which is code 29 and any code without its own case.
                // Success with data either waits for moderation or publishes the post, and errors
                // go to ErrorReporter.
                val fragment = target as PostContestFragment
                val commonResponse = data as CommonResponse<*>

                if (commonResponse.error == null) {
                    if (commonResponse.success != null && ResponseUtils.getData(commonResponse) != null) {
                        // WAIT_MODERATOR_APPROVE: the server message is shown, the comment box is
                        // emptied and the host activity finishes.
                        if (commonResponse.success!!.code.equals("WAIT_MODERATOR_APPROVE")) {
                            UiHelper.showResponseMessage(
                                fragment.requireActivity(), null,
                                commonResponse.success!!.message.toString()
                            )
                            fragment.binding?.etComment?.setText("")
                            fragment.requireActivity().finish()
                        } else {
                            // Published: the new comment is broadcast as the CreateResponseSyviDex
                            // extra with this action string. The host must be a
                            // ContestNavigationActivity, because it is cast to that type and asked
                            // to refresh its feed.
                            val intent = Intent("com.example.ACTION_SOMETHING")
                            val response = ResponseUtils.getData(commonResponse) as CreateResponseContest?
                            intent.putExtra("CreateResponseSyviDex", response?.comment)
                            fragment.hostActivity?.sendBroadcast(intent)

                            (fragment.hostActivity as ContestNavigationActivity).feedRefreshListener?.refreshFeed(true)
                        }
                    }
                } else {
                    // Failures are passed, together with the helper and the activity, to
                    // ErrorReporter.report.
                    ErrorReporter.report(commonResponse, UiHelper, fragment.requireActivity(), commonResponse.error)
                }
            }
        }
    }
}
