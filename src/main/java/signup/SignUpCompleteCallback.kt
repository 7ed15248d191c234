/*
 * Ends the sign-up flow whatever the outcome of the user-interaction update.
 */
package signup

import android.content.Intent
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.userinteraction.UserInteractionResponse
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.signup.SignUpActivity
import listeners.UserInteractionListener

/**
 * Once a new user's language and time zone are sent, or their update fails, the main screen opens
 * and sign-up closes.
 */
class SignUpCompleteCallback(val activity: SignUpActivity) : UserInteractionListener {
    override fun onError(error: Error) {
        // A failure is only printed to standard output and then handled exactly like a success, so
        // the user always reaches MainActivity.
        println("Error in update api")
        onSuccess(null)
    }

    override fun onSuccess(response: CommonResponse<UserInteractionResponse>?) {
        activity.startActivity(Intent(activity.applicationContext, MainActivity::class.java))
        // finish() removes the sign-up screen, so going back from the main screen does not return
        // to it.
        activity.finish()
    }
}
