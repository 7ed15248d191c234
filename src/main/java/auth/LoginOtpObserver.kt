/*
 * Handles two LiveData streams of the code-login screen, chosen by kind. A verified code closes
 * the screen with RESULT_OK, and a failed code request re-enables resend and shows the error.
 */
package auth

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.ui.activity.login.LoginWithCodeActivity

/**
 * The code screen's observer, by kind: 0 takes a checked code in the change-password flow and
 * returns to that screen with RESULT_OK; 1 shows why a log-in code could not be e-mailed (before
 * any code was entered) and lets the user ask again.
 */
class LoginOtpObserver(val activity: LoginWithCodeActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val response = value as CommonResponse<*>? ?: return
                // A response that carries an error leaves the screen open; only an error-free
                // response finishes it.
                if (response.error == null) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            else -> {
                val error = value as Error? ?: return
                // Once the activity's observersRegistered is true, errors on this stream are
                // dropped without touching the resend button.
                if (activity.observersRegistered) return
                activity.setResendEnabled(true)
                // An error without a message still shows a snackbar, with empty text.
                Snackbar.make(activity.window.decorView as ViewGroup, error.message ?: "", 3000).show()
            }
        }
    }
}
