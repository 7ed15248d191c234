/*
 * Declares the one method an activity calls to pass on a user's meeting answer once it has it.
 */
package app.callback

import com.torritra.models.usermeeting.UserMeetingResponse

/** Hands a user's meeting slots to whoever asked the activity for them (null: none could be had). */
interface UserMeetingCallback {
    fun onUserMeeting(response: UserMeetingResponse?)
}
