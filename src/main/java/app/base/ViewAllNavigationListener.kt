/*
 * Handles choices from a ScheduleSheet in ViewAllNavigationActivity. Selecting a position saves
 * that logged-in user. Closing the sheet dismisses the bottom sheet and finishes the activity.
 */
package app.base

import android.content.Intent
import android.os.Build
import app.schedule.ScheduleSheet
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.ui.activity.ViewAllNavigationActivity

class ViewAllNavigationListener(
    val activity: ViewAllNavigationActivity,
    val loggedInUsers: HashMap<Int, LoggedInUserDetails>
) : ScheduleSheet.Listener {
    override fun onSelect(position: Int) {
        // The FINISH_PIP broadcast is sent only on API 26 and above, and always before the user is
        // saved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent()
            intent.action = "pip_video_control"
            intent.putExtra("control_type", "FINISH_PIP")
            activity.sendBroadcast(intent)
        }
        activity.saveLoggedInUser(position, loggedInUsers, activity)
    }
    override fun onClose() {
        activity.bottomSheetDialog?.dismiss()
        activity.finish()
    }
}
