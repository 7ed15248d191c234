/*
 * Handles one LiveData answer according to the type of screen that created the observer. The
 * private constructor keeps that screen as owner plus one extra value, and onChanged switches on
 * owner's type to update that screen's lists, adapter or button. The public constructors fix which
 * owner and extra pairs can exist; extra is read only in the schedule case.
 */
package app.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.feed.FeedFragment
import app.schedule.SessionDetailSheet
import app.settings.InterestsFragment
import app.settings.LookingForFragment
import app.util.SnackbarHelper
import com.torritra.models.common.CommonResponse
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.IndustryListResponse

/**
 * The observer of a list to choose from or of an interaction's answer, picked by the screen it is
 * made for: the interests (InterestsFragment) or the looking-for and offering options
 * (LookingForFragment) of the profile, a session added to or removed from the schedule
 * (SessionDetailSheet, with the action sent), an interest in a post (FeedFragment).
 */
class InterestsListObserver private constructor(val owner: Any, val extra: Any?) : Observer<Any?> {

    /** [request] is the profile-fields request the list was asked for with. */
    constructor(fragment: InterestsFragment, request: Any?) : this(fragment as Any, request)

    constructor(fragment: LookingForFragment, request: Any?) : this(fragment as Any, request)

    /** [action] is the interaction sent: SESSION_ADD_MY_SCHEDULE or SESSION_REMOVE_MY_SCHEDULE. */
    constructor(action: String, sheet: SessionDetailSheet) : this(sheet as Any, action)

    /** [item] is the post the interest was shown in; [id] is the optimised build's merged-class id. */
    constructor(fragment: FeedFragment, item: FeedsItem?, @Suppress("UNUSED_PARAMETER") id: Int) : this(fragment as Any, item)

    override fun onChanged(value: Any?) {
        // The value is cast to CommonResponse; a null answer returns early and changes nothing.
        val response = value as CommonResponse<*>? ?: return
        // owner is matched by type; an owner of any other type matches no branch and nothing
        // happens.
        when (val screen = owner) {
            is InterestsFragment -> {
                // On error the current list is left as it was and the error is shown instead.
                if (response.error != null) {
                    SnackbarHelper.showApiError(screen.requireActivity(), response.error, "")
                    return
                }
                // The list replaces what the adapter holds (the same list object).
                val items = (response.success?.data as IndustryListResponse?)?.industry.orEmpty()
                screen.industryItems.clear()
                screen.industryItems.addAll(items)
                // Every row is redrawn, since no changed ranges are tracked.
                screen.binding.rvInterests.adapter?.notifyDataSetChanged()
                // A null data or industry list becomes empty through orEmpty, so the empty screen
                // shows.
                screen.binding.relEmptyScreen.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
            is LookingForFragment -> {
                if (response.error != null) {
                    SnackbarHelper.showApiError(screen.requireActivity(), response.error, "")
                    return
                }
                // The same options serve both fields; the dialogs mark the one each field holds.
                val names = (response.success?.data as IndustryListResponse?)?.industry.orEmpty().map { it.name }
                // Two separate lists of fresh, unselected Gender entries, so marking a choice in
                // one field never marks it in the other. For example, names [A, B] give two lists
                // of two unselected entries each.
                screen.lookingForList = ArrayList(names.map { Gender(it, false) })
                screen.offeringList = ArrayList(names.map { Gender(it, false) })
            }
            is SessionDetailSheet -> {
                // The schedule button is usable again; the session's flag follows the answer.
                screen.binding.frmAdd.isEnabled = true
                screen.binding.frmAdd.isFocusable = true
                screen.binding.frmAdd.isClickable = true
                if (response.error == null) {
                    // The flag is a string: extra SESSION_ADD_MY_SCHEDULE sets "true", and any
                    // other action, such as SESSION_REMOVE_MY_SCHEDULE, sets "false". With no
                    // agendaInfo nothing is set.
                    screen.agendaInfo?.isInMySchedule = if (extra == "SESSION_ADD_MY_SCHEDULE") "true" else "false"
                } else {
                    SnackbarHelper.showApiError(screen.requireActivity(), response.error, "")
                }
            }
            is FeedFragment -> {
                if (response.error == null) {
                    val feedId = (response.success?.data as com.torritra.models.feeds.InterestsResponse?)?.feedId
                    // Every loaded post whose id equals the answered feedId is marked interested;
                    // a null feedId matches only posts whose id is null.
                    screen.feedAdapter?.feedsList?.filter { it.id == feedId }?.forEach { it.isIntrested = "true" }
                    // The whole list is redrawn; with no adapter nothing happens.
                    screen.feedAdapter?.notifyDataSetChanged()
                } else {
                    // The snackbar needs an Activity; if activityContext is not one, the error is
                    // not shown.
                    val activity = screen.activityContext as? Activity ?: return
                    // Anchored to the window's decor view and shown for 3000 ms.
                    SnackbarHelper.showSnackbar(activity, response.error?.message, activity.window.decorView as ViewGroup, 3000)
                }
            }
        }
    }
}
