/*
 * Watches the code field and sets the verify button's opacity after every edit.
 */
package auth

import android.text.Editable
import android.text.TextWatcher
import com.torritra.ui.activity.login.LoginWithCodeActivity

/**
 * Dims the verify button while no code is entered (a blank code is ignored on tap).
 */
class OtpTextWatcher(val activity: LoginWithCodeActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Blank includes text that is only whitespace: "  " gives 0.5 and "1" gives 1.0. Only the
        // alpha changes, so the button stays clickable.
        activity.binding.txtVerify.alpha = if (s.isNullOrBlank()) 0.5f else 1.0f
    }
}
