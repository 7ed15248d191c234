/*
 * Adds booth keys to its arguments before handing control to the inherited chat screen.
 */
package app.exhibitor

import android.os.Bundle
import app.event.ActionCallback

/**
 * The Live chat tab of a booth's profile: the live chat of a session or room (ActionCallback),
 * of type BOOTH, for the booth "EXHIBITOR_ID" named "ExhibitorName".
 */
class ExhibitorActionCallbackFragment : ActionCallback() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Placed before super.onCreate so the parent's onCreate already finds these keys. If the
        // arguments are null, nothing is set.
        arguments?.run {
            putString(SOURCE_TYPE, "BOOTH")
            // The booth id is read as an Int and stored as text. If the key is missing or holds no
            // Int, getInt gives 0 and the module id becomes "0".
            putString(MODULE_ID, getInt("EXHIBITOR_ID").toString())
            putString(MODULE_NAME, getString("ExhibitorName"))
        }
        super.onCreate(savedInstanceState)
    }

    companion object {
        val TAG: String = ExhibitorActionCallbackFragment::class.java.simpleName
    }
}
