/*
 * Ignores null answers and answers that arrive after the sheet is detached, and shows the error
 * when there is one. Otherwise it reads joinUrl from the success data, and a missing or empty link
 * does nothing. Which opener runs depends only on isCustomTabSupported.
 */
package app.schedule

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import app.util.SnackbarHelper
import com.torritra.models.common.CommonResponse
import com.torritra.models.userinteraction.UserInteractionResponse

/**
 * The answer to a session sheet's Zoom request ([isZoom]: a Zoom meeting of the platform,
 * otherwise a Zoom webinar): the answer's join link opens in a custom tab where the device has
 * one ([isCustomTabSupported]), otherwise in any app that views links. An answer with an error is
 * shown instead.
 */
class ZoomMeetingObserver(
    private val isZoom: Boolean,
    private val isCustomTabSupported: Boolean,
    private val sheet: SessionDetailSheet
) : Observer<CommonResponse<UserInteractionResponse>?> {

    override fun onChanged(value: CommonResponse<UserInteractionResponse>?) {
        if (value == null || !sheet.isAdded) return
        val error = value.error
        if (error != null) {
            SnackbarHelper.showApiError(sheet.requireActivity(), error, "")
            return
        }
        val link = value.success?.data?.joinUrl.orEmpty()
        if (link.isEmpty()) return
        if (isCustomTabSupported) {
            sheet.openInCustomTab(link)
        } else {
            try {
                // Without a custom tab, a plain view intent lets any installed app handle the
                // link. When no app can, the exception's message is shown instead of the app
                // crashing.
                sheet.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: ActivityNotFoundException) {
                SnackbarHelper.showApiError(sheet.requireActivity(), null, e.message)
            }
        }
    }
}
