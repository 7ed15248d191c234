/*
 * Turns a meeting-join answer into either the video call screen or an on-screen message. The call
 * is named by the server's channel and labelled with the holder's target user.
 */
package app.base

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.meeting.ContestTypeHolder
import app.util.SnackbarHelper
import com.torritra.models.common.CommonResponse
import com.torritra.models.meeting.MeetingJoinResponse
import com.torritra.ui.activity.videocall.VideoCallActivity

/**
 * Hears the answer of joining [holder]'s meeting: a joined meeting opens its call with the other
 * user's name; an error shows its message on [activity].
 */
class MeetingJoinObserver(
    private val holder: ContestTypeHolder,
    private val activity: Activity
) : Observer<CommonResponse<MeetingJoinResponse>> {

    override fun onChanged(value: CommonResponse<MeetingJoinResponse>) {
        val joined = value.success?.data
        // Any returned data counts as joined, even if an error is also present.
        if (joined != null) {
            activity.startActivity(
                VideoCallActivity.intent(activity, joined.channelName, holder.targetUserName, 0)
            )
        } else {
            // With neither an error message nor a general message, nothing is shown.
            val message = value.error?.message ?: value.message ?: return
            SnackbarHelper.showSnackbar(activity, message, activity.window.decorView as ViewGroup, 3000)
        }
    }
}
