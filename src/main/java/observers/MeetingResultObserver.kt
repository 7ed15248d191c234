/*
 * Reacts to a meeting request's answer by showing its message as a snackbar over the sheet's
 * activity, and dismisses the sheet when the request succeeds.
 */
package observers

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.schedule.ScheduleMeetingSheet
import app.util.SnackbarHelper
import com.torritra.models.common.CommonResponse
import com.torritra.models.meeting.SetMeetingResponse

/**
 * Hears the answer to the meeting asked for in [sheet]: its message (or the error's) is shown on
 * the activity, and a request sent closes the sheet.
 */
class MeetingResultObserver(private val sheet: ScheduleMeetingSheet) : Observer<CommonResponse<SetMeetingResponse>> {

    override fun onChanged(value: CommonResponse<SetMeetingResponse>) {
        val activity = sheet.activity ?: return
        // The error's message wins over the success message, which wins over the top-level
        // message; if all are empty, nothing is shown.
        val message = value.error?.message ?: value.success?.message ?: value.message
        if (!message.isNullOrEmpty()) {
            SnackbarHelper.showSnackbar(activity, message, activity.window.decorView as ViewGroup, 3000, value.error != null)
        }
        // isAdded keeps a sheet that is no longer attached from being dismissed.
        if (value.error == null && sheet.isAdded) sheet.dismiss()
    }
}
