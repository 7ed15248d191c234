/*
 * Takes untyped values and casts them by kind, so kind 0 must observe only profile answers and
 * kind 1 only briefcase answers, or the cast throws ClassCastException. The profile data is stored
 * on the sheet before checkHybridMode and bindProfile run, so it is in place by the time they are
 * called.
 */
package app.schedule

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.util.SnackbarHelper
import com.torritra.models.common.CommonResponse
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.profile.BriefcaseActionResponse

/**
 * The speaker sheet's answers: kind 0 the speaker's profile (a CommonResponse of a
 * PeopleDetailResponse), which fills the sheet, or its error, which is shown; kind 1 a briefcase
 * action on one of the speaker's files (a BriefcaseActionResponse), whose message is shown.
 * Both are bound to the activity, so a value that arrives after the sheet has gone is dropped.
 */
class SpeakerSheetDataObserver(private val sheet: SpeakerProfileSheet, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Null values and values that arrive after the sheet has been detached are dropped before
        // requireActivity, which would throw.
        if (value == null || !sheet.isAdded) return
        val activity = sheet.requireActivity()
        if (kind == 0) {
            val response = value as CommonResponse<*>
            val error = response.error
            if (error != null) {
                SnackbarHelper.showApiError(activity, error, "")
                return
            }
            // A success with no data, or with data of another type, leaves the sheet as it was.
            val detail = response.success?.data as? PeopleDetailResponse ?: return
            sheet.peopleDetailResponse = detail
            sheet.checkHybridMode()
            sheet.bindProfile(detail, 1, 1)
        } else {
            val message = (value as BriefcaseActionResponse).message
            // An answer without a message shows nothing.
            if (!message.isNullOrEmpty()) {
                SnackbarHelper.showSnackbar(activity, message, activity.window.decorView as ViewGroup, 3000)
            }
        }
    }
}
