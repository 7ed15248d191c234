/*
 * Function object that, when invoked, passes the login response captured at construction to the
 * activity's onLoginSuccess; it fits wherever a () -> Unit is taken.
 */
package login

import com.torritra.models.login.LoginResponse
import com.torritra.ui.activity.login.LoginWithCodeActivity

/**
 * Continue on the "logged in on another device" sheet: the log-in goes on as if there were
 * no other device; the server has already moved the session to this one.
 */
class SingleDeviceLoginCallback(val activity: LoginWithCodeActivity, val loginResponse: LoginResponse) : () -> Unit {
    override fun invoke() {
        activity.onLoginSuccess(loginResponse)
    }
}
