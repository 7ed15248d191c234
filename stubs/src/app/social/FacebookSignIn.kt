package app.social

import android.app.Activity
import app.callbacks.DispatchListener
import com.facebook.GraphResponse
import org.json.JSONObject

/**
 * Stand-in for the Facebook log-in (facebook-login's dialog and the Graph "me" request), which
 * can't run here: it signs in one stand-in Facebook user and answers the helper's Graph request
 * with that user's profile through the callback the real request answers (DispatchListener).
 */
object FacebookSignIn {

    /** The stand-in user's Graph profile (id, first_name, last_name, email, gender). */
    @JvmField
    var profile: JSONObject = JSONObject()
        .put("id", "10150000000000001")
        .put("first_name", "Sam")
        .put("last_name", "Okafor")
        .put("email", "sam.okafor@example.com")
        .put("gender", "male")

    fun signIn(activity: Activity, helper: FacebookLoginHelper) {
        DispatchListener(helper).onCompleted(profile, GraphResponse(null, null, profile.toString(), profile))
    }
}
