/*
 * Routes LiveData values from the code-login screen's view model to that screen, according to the
 * kind fixed at construction. The error kinds stop the verify spinner and show a snackbar. Any
 * other kind marks a code as requested, starts the resend countdown and shows the server's success
 * message. Null values are dropped before the screen is touched.
 */
package auth

import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.torritra.hrtech.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.ui.activity.login.LoginWithCodeActivity

/**
 * The code screen's observer of its view model, by kind: 0 and 1 show a failed code check or
 * log-in (change-password and log-in), and the verify button stops loading; 2 takes the answer to
 * a requested log-in code, which starts the resend countdown.
 */
class LoginObserver(val activity: LoginWithCodeActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0, 1 -> {
                // A null value returns here, so clearing the LiveData neither stops the spinner
                // nor shows anything.
                val error = value as Error? ?: return
                activity.setVerifyLoading(false)
                show(errorText(error))
            }
            else -> {
                val response = value as CommonResponse<*>? ?: return
                // A code is marked as requested and the timer starts even when the response has no
                // success message; in that case no snackbar appears.
                activity.codeRequested = true
                activity.startResendTimer()
                response.success?.message?.let { show(it) }
            }
        }
    }

    /**
     * When the server sent no text, a message is built from the code: code 500 gives the
     * ERROR_CODE string, then "500 : ", then the SOMETHING_WENT_WRONG string.
     */
    private fun errorText(error: Error): String =
        error.message ?: (activity.getString(R.string.ERROR_CODE) + error.code + " : " +
                activity.getString(R.string.SOMETHING_WENT_WRONG))

    private fun show(message: String) {
        // 3000 is a custom duration in milliseconds, and the snackbar is shown over the window's
        // decor view.
        Snackbar.make(activity.window.decorView as ViewGroup, message, 3000).show()
    }
}
