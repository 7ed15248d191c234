/*
 * Routes observer callbacks to per-screen UI handling. Each public constructor pairs one fragment
 * (or a JsonParser) with an integer kind, and onChanged switches on that kind. It casts the stored
 * target and the emitted value back to the types that constructor implies, then updates lists,
 * adapters, paging counters, preferences or navigation. The emitted type differs by kind: an Error
 * for error-only screens, a CommonResponse whose success.data is cast to a specific model, or a
 * settings model. The paging branches share a pattern: the first page sets the total and builds or
 * clears data, later pages append, and a flag marks the end.
 */
package app.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import adapters.ScheduleAdapter
import app.base.BaseActivity
import app.booth.ExhibitorBoothFragment
import app.booth.TeamMemberActionListener
import app.booth.TeamMemberClickListener
import config.ApiEnvironment
import app.events.SettingsChangedEvent
import network.NetworkUtils
import app.schedule2.MeetingFragment
import app.schedule2.MySessionFragment
import app.session.AppSession
import app.settings.BookmarksBoothTabFragment
import app.settings.BookmarksDelegateFragment
import app.settings.FileAndDocumentsFragment
import app.settings.LanguageTimezoneFragment
import app.settings.LookingForFragment
import app.settings.SettingsAccountFragment
import app.settings.SettingsFragment
import app.settings.SettingsGeneralFragment
import app.settings.SettingsNotificationFragment
import app.settings.TicketInvoicesFragment
import app.adapters.MembersAdapter
import app.timezone.BookmarkAttendeeAdapter
import app.util.SnackbarHelper
import util.ThemePreferences
import com.torritra.hrtech.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.meeting.MeetingResponse
import com.torritra.models.mysession.MySessionResponse
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.profile.BookmarkListResponse
import com.torritra.models.profile.BriefcaseActionResponse
import com.torritra.models.profile.WebSettings
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse
import com.torritra.models.dorteRex.MembersItem
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.profile.ProfileActivity
import org.greenrobot.eventbus.EventBus

// Each constructor binds the observer to one screen; kind selects the matching handler.
class ResponseObserver private constructor(
    val kind: Int,
    val target: Any
) : Observer<Any?> {
    /**
     * Kind codes are not in constructor order, and 15 has no explicit branch:
     * ExhibitorBoothFragment is served by the else branch, as would any unlisted code.
     */
    constructor(target: SessionFragment) : this(0, target)
    constructor(target: SessionDetailFragment) : this(1, target)
    constructor(target: JsonParser) : this(2, target)
    constructor(target: MeetingFragment) : this(3, target)
    constructor(target: MySessionFragment) : this(4, target)
    constructor(target: SettingsFragment) : this(10, target)
    constructor(target: BookmarksBoothTabFragment) : this(5, target)
    constructor(target: BookmarksDelegateFragment) : this(6, target)
    constructor(target: SettingsGeneralFragment) : this(11, target)
    constructor(target: SettingsAccountFragment) : this(12, target)
    constructor(target: SettingsNotificationFragment) : this(13, target)
    constructor(target: TicketInvoicesFragment) : this(14, target)
    constructor(target: LanguageTimezoneFragment) : this(8, target)
    constructor(target: FileAndDocumentsFragment) : this(7, target)
    constructor(target: LookingForFragment) : this(9, target)
    constructor(target: ExhibitorBoothFragment) : this(15, target)

    /**
     * The value must match the type the chosen kind casts to, because each branch casts it with
     * as. A mismatch fails with ClassCastException before any UI work happens.
     */
    override fun onChanged(result: Any?) {
        when (this.kind) {
            0 -> {
                val target = this.target as SessionFragment
                // A null Error means the call had no error, so nothing is shown.
                val result = result as Error?
                if (result != null) {
                    SnackbarHelper.showApiError(target.requireActivity(), result, "")
                }
            }
            1 -> {
                val target = this.target as SessionDetailFragment
                val result = result as Error?
                if (result != null) {
                    SnackbarHelper.showApiError(target.requireActivity(), result, "")
                }
            }
            2 -> {
                val target = this.target as JsonParser
                val result = result as CommonResponse<*>
                // Loading is cleared before the error check, so a failed page still lets the
                // screen request again.
                target.isLoading = false
                if (result.error == null) {
                    val data = result.success?.data as ExhibitorTeamMemberResponse?
                    if (data != null) {
                        // The total page count is only taken from page 0, so later responses
                        // cannot change it.
                        if (target.currentPage == 0 && data.totalPages != null) {
                            target.totalPages = data.totalPages!!
                        }
                        // memberList is replaced by this page's members rather than accumulated;
                        // accumulation happens inside the adapter's own list.
                        target.memberList = data.members as ArrayList<MembersItem?>
                        // On page 0 a fresh adapter is built only when members exist. An empty
                        // first page leaves whatever adapter the RecyclerView already had.
                        if (target.currentPage == 0) {
                            if (!target.memberList.isEmpty()) {
                                target.membersAdapter = MembersAdapter(
                                    target.memberList,
                                    target.fragmentContext,
                                    target.activityToPass
                                )
                                target.binding.recyclerView.setAdapter(target.membersAdapter)
                            }
                        } else if (!target.memberList.isEmpty()) {
                            // Later pages need membersAdapter, which is created by a non-empty
                            // page-0 response; the !! throws if it is missing.
                            val memberAdapter = target.membersAdapter!!
                            val arrayList = target.memberList
                            memberAdapter.members.addAll(arrayList)
                            memberAdapter.notifyDataSetChanged()
                        }
                    }
                    // For example, with totalPages 2 and currentPage 2, hasMorePages becomes false
                    // and further paging stops.
                    if (target.currentPage >= target.totalPages) {
                        target.hasMorePages = false
                    }
                } else {
                    // Errors show the response's error message in a snackbar on the activity's
                    // decor view.
                    SnackbarHelper.showSnackbar(
                        target.requireActivity(),
                        result.error!!.message!!,
                        target.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }
            3 -> {
                val target = this.target as MeetingFragment
                val result = result as CommonResponse<*>
                // A response counts as failed if it has an error, no success part, or success data
                // that is not present as a MeetingResponse.
                if (result.error != null || result.success == null || (result.success?.data as MeetingResponse?) == null) {
                    target.isLoading = false
                    SnackbarHelper.showMessageDialog(
                        target.requireActivity(),
                        null,
                        result.error?.message.toString(),
                        true
                    )
                    // The progress dialog is only dismissed when the host activity is a
                    // BaseActivity.
                    if (target.activity is BaseActivity<*>) {
                        (target.activity as BaseActivity<*>).dismissProgressDialog()
                    }
                    target.isLoading = false
                    target.updateEmptyView()
                    return
                }
                val meetings = (result.success?.data as MeetingResponse?)?.meetings
                if (meetings?.listitem != null && !meetings.listitem.isEmpty()) {
                    // Meeting paging starts at 1: page 1 clears old meetings and reveals the
                    // content layout before the new items are appended.
                    if (target.page == 1) {
                        target.meetingList.clear()
                        target.binding.contentLayout.setVisibility(View.VISIBLE)
                    }
                    target.meetingList.addAll(meetings.listitem)
                }
                // The adapter is notified even when the page had no items, so a cleared list still
                // redraws.
                target.adapter?.notifyDataSetChanged()
                if (target.page == 1) {
                    // Total pages is reset to 0 before reading the response, so a missing value
                    // keeps it at 0.
                    target.totalPages = 0
                    try {
                        if (meetings?.totalPages != null) {
                            target.totalPages = meetings.totalPages!!
                        }
                    } catch (e: Exception) {
                    }
                }
                val totalPages = target.totalPages
                var isLastPage = true
                // A total of 0 or 1 always means last page. Example: total 4, page 2 advances page
                // to 3 and keeps paging; at page 4 the page is not advanced and isLastPage stays
                // true.
                if (totalPages != 0 && totalPages != 1) {
                    val page = target.page
                    if (totalPages != page) {
                        target.page = page + 1
                        isLastPage = false
                    }
                }
                target.isLastPage = isLastPage
                if (target.activity is BaseActivity<*>) {
                    (target.activity as BaseActivity<*>).dismissProgressDialog()
                }
                target.isLoading = false
                // updateEmptyView runs on both the failure and the success path, after loading is
                // cleared.
                target.updateEmptyView()
            }
            4 -> {
                val target = this.target as MySessionFragment
                val result = result as CommonResponse<*>
                // The loading indicator is hidden first, whatever the outcome.
                target.viewModel.loadingIndicator.hide()
                if (result.error != null || result.success == null || (result.success?.data as MySessionResponse?) == null) {
                    target.isLoading = false
                    SnackbarHelper.showMessageDialog(
                        target.requireActivity(),
                        null,
                        result.error?.message.toString(),
                        true
                    )
                } else {
                    val data = result.success?.data as MySessionResponse?
                    if (data?.scheduleAgenda != null && !data.scheduleAgenda.isEmpty()) {
                        // Session paging starts at 0, unlike the meetings branch: page 0 clears
                        // sessions and shows the sessions layout.
                        if (target.page == 0) {
                            target.sessions.clear()
                            target.binding.sessionsLayout.setVisibility(View.VISIBLE)
                        }
                        target.sessions.addAll(data.scheduleAgenda)
                        if (target.page == 0) {
                            // Each page-0 load builds a new ScheduleAdapter over the shared
                            // sessions list; later pages only notify it.
                            target.adapter = ScheduleAdapter(
                                target.sessions,
                                target.requireActivity(),
                                target.requireContext()
                            )
                            target.binding.sessionsRecyclerView.setAdapter(target.adapter)
                        } else {
                            target.adapter?.notifyDataSetChanged()
                        }
                    }
                    if (target.page == 0) {
                        // offset stores the total page count here, not an item offset, and is only
                        // set from page 0.
                        target.offset = 0
                        try {
                            if (data?.totalPages != null) {
                                target.offset = data.totalPages!!
                            }
                        } catch (e: Exception) {
                        }
                    }
                    val totalPages = target.offset
                    // isRefreshing is true when no further page should be requested. Example:
                    // offset 3, page 1 gives page 2 and false; page 3 gives true.
                    target.isRefreshing = if (totalPages != 0 && totalPages != 1) {
                        val page = target.page
                        if (totalPages != page) {
                            target.page = page + 1
                            false
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                    // Only MainActivity and ViewAllNavigationActivity hosts get their progress
                    // dialog dismissed.
                    if (target.requireActivity() is MainActivity) {
                        (target.requireActivity() as MainActivity).dismissProgressDialog()
                    } else if (target.requireActivity() is ViewAllNavigationActivity) {
                        (target.requireActivity() as ViewAllNavigationActivity).dismissProgressDialog()
                    }
                }
                target.isLoading = false
                // The empty or list state is chosen from the accumulated sessions on both success
                // and failure, so a failed later page keeps earlier sessions visible.
                if (target.sessions.size > 0) {
                    target.binding.emptyLayout.setVisibility(View.GONE)
                    target.binding.sessionsLayout.setVisibility(View.VISIBLE)
                } else {
                    target.binding.sessionsLayout.setVisibility(View.GONE)
                    target.binding.emptyLayout.setVisibility(View.VISIBLE)
                    // The empty title is filled with the host's label for the AGENDA tab, or a
                    // blank string if the host is not a BaseActivity.
                    val eventName = if (target.requireActivity() is BaseActivity<*>) {
                        (target.requireActivity() as BaseActivity<*>).getMobileTabLabel("AGENDA")
                    } else {
                        ""
                    }
                    val emptyScreen = target.binding.emptyScreen
                    emptyScreen.emptyImage.setImageResource(R.drawable.ic_session_empty)
                    emptyScreen.emptyTitle.setText(
                        target.getString(
                            R.string.EMPTY_SESSIONS_TITLE,
                            eventName
                        )
                    )
                    // The description is cleared so no text remains from earlier state.
                    emptyScreen.emptyDescription.setText("")
                }
            }
            5 -> {
                val target = this.target as BookmarksBoothTabFragment
                val result = result as BookmarkListResponse?
                if (target.viewCreated) {
                    target.binding.bookmarkList.hideShimmerAdapter()
                }
                target.binding.swipeRefresh.setRefreshing(false)
                // Total pages comes only from the first page; a null result sets it to 0.
                if (target.currentPage == target.FIRST_PAGE) {
                    target.totalPages = result?.totalPages ?: 0
                }
                // Exhibitors are appended and never cleared here, so items accumulate across
                // pages; a null result adds nothing.
                target.exhibitors.addAll(result?.exhibitor ?: emptyList())
                target.updateEmptyState()
                target.binding.bookmarkList?.adapter?.notifyDataSetChanged()
            }
            6 -> {
                val target = this.target as BookmarksDelegateFragment
                val result = result as Error?
                target.binding.swipeRefresh.setRefreshing(false)
                target.binding.bookmarkList.hideShimmerAdapter()
                // Swipe refresh and shimmer stop on every emission, but errors are only shown for
                // the SPEAKER module type.
                if (result != null && target.moduleType == "SPEAKER") {
                    SnackbarHelper.showApiError(target.requireActivity(), result, "")
                }
            }
            7 -> {
                val target = this.target as FileAndDocumentsFragment
                // The briefcase result is not read; any emission triggers a refetch using the
                // filter switch as "YES" or "NO".
                val result = result as BriefcaseActionResponse?
                target.fetchFiles(if (target.binding.filterSwitch.isChecked()) "YES" else "NO")
            }
            8 -> {
                val target = this.target as LanguageTimezoneFragment
                val result = result as WebSettings?
                val baseActivity = target.requireActivity() as BaseActivity<*>
                SnackbarHelper.showSnackbar(
                    baseActivity,
                    target.getString(R.string.UPDATED_SUCCESSFULY_MSG),
                    baseActivity.window.decorView as ViewGroup,
                    3000,
                    true
                )
                val themePreferences = ThemePreferences.getInstance(target.requireContext())
                // Language short code, native name and id are saved under keys suffixed with the
                // event id, so each event keeps its own choice.
                themePreferences?.save("APP_LANGUAGE_SHORT_CODE_" + ApiEnvironment.getEventId(), target.selectedLanguage?.shortCode)
                val themePreferences2 = ThemePreferences.getInstance(target.requireContext())
                themePreferences2?.save("AppLanguage_" + ApiEnvironment.getEventId(), target.selectedLanguage?.nativeName)
                val themePreferences3 = ThemePreferences.getInstance(target.requireContext())
                themePreferences3?.save("AppLanguageId_" + ApiEnvironment.getEventId(), target.selectedLanguage?.id)
                val themePreferences4 = ThemePreferences.getInstance(target.requireContext())
                // The previously stored timezone name is read before it is overwritten below, so
                // it can be compared with the new selection.
                val string = if (themePreferences4 != null) {
                    themePreferences4.getString("TimeZoneName_" + ApiEnvironment.getEventId(), "")
                } else {
                    ""
                }
                val themePreferences5 = ThemePreferences.getInstance(target.requireContext())
                themePreferences5?.save("TimeZoneName_" + ApiEnvironment.getEventId(), target.selectedTimezone?.name)
                val themePreferences6 = ThemePreferences.getInstance(target.requireContext())
                // The selected timezone name is saved both as the current and as the default
                // timezone for this event.
                themePreferences6?.save("DefaultTimeZoneName_" + ApiEnvironment.getEventId(), target.selectedTimezone?.name)
                val themePreferences7 = ThemePreferences.getInstance(target.requireContext())
                themePreferences7?.save("TimeZoneDesc_" + ApiEnvironment.getEventId(), target.selectedTimezone?.description)
                val requireActivity = target.requireActivity()
                if (requireActivity is BaseActivity<*>) {
                    // The state is refetched with the stored auth token and event id, tagged with
                    // this fragment's simple name.
                    requireActivity.fetchStateCall(
                        target.requireContext(),
                        NetworkUtils.getAuthToken(target.requireContext()),
                        ApiEnvironment.getEventId(),
                        true,
                        LanguageTimezoneFragment::class.java.simpleName
                    )
                    target.setButtonLoading(target.binding.saveButton, false)
                    // SettingsChangedEvent is posted only when the timezone actually changed.
                    // Example: old "UTC", new "UTC" posts nothing.
                    if (string != target.selectedTimezone?.name) {
                        print("Change timezone = " + target.selectedTimezone?.name + "")
                        EventBus.getDefault().post(SettingsChangedEvent("CHANGE_IN_TIMEZONE_FORMAT", true))
                    }
                    // MainActivity is started without animation and the current activity finished,
                    // so the screen reloads with the new settings.
                    target.requireActivity().startActivity(
                        Intent(target.requireContext(), MainActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_NO_ANIMATION
                        )
                    )
                    target.requireActivity().finish()
                }
            }
            9 -> {
                val target = this.target as LookingForFragment
                val result = result as CommonResponse<*>?
                target.setButtonLoading(target.binding.saveButton, false)
                // The success snackbar needs a non-null result; a null emission only resets the
                // button.
                if (result != null) {
                    SnackbarHelper.showSnackbar(
                        target.requireActivity(),
                        target.getString(R.string.UPDATED_SUCCESSFULY_MSG),
                        target.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }
            10 -> {
                val target = this.target as SettingsFragment
                val result = result as CommonResponse<*>
                if (result.error == null) {
                    // On success the profile name and picture are saved, then the profile view is
                    // refreshed.
                    val data = result.success?.data as ProfileSettingResponse?
                    if (data != null) {
                        if (target.activity is BaseActivity<*>) {
                            val baseActivity = target.activity as BaseActivity<*>?
                            val firstName = data.firstName ?: ""
                            val lastName = data.lastName ?: ""
                            baseActivity!!.saveUserProfile(firstName, lastName,
                                if (data.profilePictures != null) data.profilePictures!!.thumb ?: "" else ""
                            )
                            target.updateProfileView()
                        }
                    }
                } else {
                    // API errors are shown through the shared helper with no extra context text.
                    SnackbarHelper.showApiError(target.requireActivity(), result.error, "")
                }
            }
            11 -> {
                val target = this.target as SettingsGeneralFragment
                val result = result as CommonResponse<*>?
                if (result?.error == null) {
                    if (target.activity is ProfileActivity) {
                        (target.activity as ProfileActivity).onLogoutSuccess()
                    }
                    // Logout order: notify a ProfileActivity host, disconnect the socket, clear
                    // the app session, finish the task's activities, then open LoginActivity
                    // flagged IS_FROM_LOGOUT.
                    val requireActivity = target.requireActivity()
                    (target.requireActivity() as BaseActivity<*>).getSocketViewModel().socketManager.disconnect()
                    // The shared session instance is set to null before navigation, so later reads
                    // need a new session.
                    AppSession.instance = null
                    requireActivity.finishAffinity()
                    requireActivity.startActivity(
                        Intent(requireActivity, LoginActivity::class.java).also {
                            it.putExtra("IS_FROM_LOGOUT", true)
                        }
                    )
                }
            }
            12 -> {
                val target = this.target as SettingsAccountFragment
                // A null Error means success here, so nothing is shown.
                val result = result as Error?
                if (result != null) {
                    SnackbarHelper.showApiError(target.requireActivity(), result, "")
                }
            }
            13 -> {
                val target = this.target as SettingsNotificationFragment
                val result = result as CommonResponse<*>?
                target.setButtonLoading(target.binding.saveButton, false)
                if (result != null) {
                    SnackbarHelper.showSnackbar(
                        target.requireActivity(),
                        target.getString(R.string.UPDATED_SUCCESSFULY_MSG),
                        target.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }
            14 -> {
                val target = this.target as TicketInvoicesFragment
                // Only a non-null Error produces a message.
                val result = result as Error?
                if (result != null) {
                    SnackbarHelper.showApiError(target.requireActivity(), result, "")
                }
            }
            else -> {
                val target = this.target as ExhibitorBoothFragment
                val result = result as CommonResponse<*>
                // Loading is cleared first so both outcomes allow another request.
                target.isLoading = false
                if (result.error == null) {
                    val data = result.success?.data as ExhibitorTeamMemberResponse?
                    if (data != null) {
                        // As with the members list, the total page count is only read from page 0.
                        if (target.currentPage == 0 && data.totalPages != null) {
                            target.totalPages = data.totalPages!!
                        }
                        // teamMembers holds only this page's members; the adapter's own list
                        // accumulates them.
                        target.teamMembers = data.members as ArrayList<MembersItem?>
                        // A non-empty page always shows the list. The empty state is only shown
                        // for an empty page 0, so an empty later page leaves the list visible.
                        if (!target.teamMembers.isEmpty()) {
                            target.binding.emptyLayout.setVisibility(View.GONE)
                            target.binding.teamMemberList.setVisibility(View.VISIBLE)
                        } else if (target.currentPage == 0) {
                            target.binding.emptyLayout.setVisibility(View.VISIBLE)
                            target.binding.teamMemberList.setVisibility(View.GONE)
                            target.binding.emptyImage.setImageDrawable(
                                target.resources.getDrawable(R.drawable.ic_team_member, target.activityToPass.theme)
                            )
                        }
                        if (target.currentPage == 0) {
                            // Page 0 always builds a new BookmarkAttendeeAdapter with a click
                            // listener bound to this fragment.
                            target.teamMemberAdapter = BookmarkAttendeeAdapter(
                                target.teamMembers,
                                ExhibitorBoothFragment::class.java.getSimpleName(),
                                target.activityToPass,
                                target.contextToPass,
                                TeamMemberClickListener(target)
                            )
                            target.binding.teamMemberList.setAdapter(target.teamMemberAdapter)
                        } else {
                            val bookmarkAdapter = target.teamMemberAdapter
                            // Later pages require the page-0 adapter. Its action listener is set
                            // again on each later page before the new members are appended.
                            bookmarkAdapter!!.actionListener = TeamMemberActionListener(target)
                            val newAdapterList = target.teamMembers
                            bookmarkAdapter.teamMembers.addAll(newAdapterList)
                            bookmarkAdapter.notifyDataSetChanged()
                        }
                    }
                    // Both returns end success handling, so the snackbar below is reached only
                    // when the response carries an error.
                    if (target.currentPage >= target.totalPages) {
                        target.hasMorePages = false
                        return
                    }
                    return
                }
                SnackbarHelper.showSnackbar(
                    target.requireActivity(),
                    result.error!!.message!!,
                    target.requireActivity().window.decorView as ViewGroup,
                    3000
                )
            }
        }
    }
}
