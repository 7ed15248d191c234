/*
 * Sends a Graph API "me" request for the user an access token belongs to and passes the answer to
 * a DispatchListener built with this helper. The request runs asynchronously: requestProfile
 * returns at once, and the answer arrives later. loginListener is nullable and may be replaced at
 * any time before then.
 */
package app.social

import android.os.Bundle
import app.callbacks.DispatchListener
import com.facebook.AccessToken
import com.facebook.GraphRequest

/**
 * Reads a Facebook user's profile after a Facebook log-in: the Graph "me" request's answer goes to
 * DispatchListener (kind 12), which hands the id, names, e-mail and gender to [loginListener], or
 * tells it of the failure.
 */
class FacebookLoginHelper(@JvmField var loginListener: LoginListener?) {

    /** Told the profile of the user who logged in with Facebook, or that it could not be read. */
    interface LoginListener {
        fun onLoginSuccess(socialMediaUniqueId: String, firstName: String, lastName: String, email: String, gender: String)
        fun onFailure()
    }

    /** Asks the Graph API for the profile of the user [accessToken] belongs to. */
    fun requestProfile(accessToken: AccessToken) {
        val request = GraphRequest.newMeRequest(accessToken, DispatchListener(this))
        // Without a fields parameter the Graph API returns only a few default fields, so each
        // field the listener's callback takes is named here.
        request.parameters = Bundle().apply { putString("fields", "id,first_name,last_name,email,gender") }
        request.executeAsync()
    }

    companion object {
        /** The id R8 gave this helper's merged lambdas. */
        const val COMPANION_ID = 12
    }
}
