/*
 * A link span that forwards its taps to the activity's own click handler for the resend text.
 */
package auth

import android.text.style.ClickableSpan
import android.view.View
import com.torritra.ui.activity.login.LoginWithCodeActivity

/**
 * The "request again" link in the resend text: a tap asks for a new code, like a tap on the
 * text itself, once the countdown has ended.
 */
class SpannableClickListener(val activity: LoginWithCodeActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The resend view's enabled state is the gate, so taps during the countdown do nothing.
        if (activity.binding.txtResend.isEnabled) {
            activity.onClick(activity.binding.txtResend)
        }
    }
}
