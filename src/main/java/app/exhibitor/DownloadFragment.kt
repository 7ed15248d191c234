/*
 * Adds the booth's module type and id to the fragment's own arguments, then lets the inherited
 * poll screen run as usual.
 */
package app.exhibitor

import android.os.Bundle
import app.event.CallbackTargetFive

/**
 * The Polls tab of a booth's profile: the poll list of a session or room (CallbackTargetFive), of
 * type BOOTH, for the booth "EXHIBITOR_ID"; "IS_HOST" gives the polls' maker view.
 */
class DownloadFragment : CallbackTargetFive() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the keys are already in the bundle when the parent's
        // onCreate runs. If the arguments are null, nothing is added.
        arguments?.run {
            putString("MODULE_TYPE", "BOOTH")
            // The booth id is copied over as text. A missing EXHIBITOR_ID stores null as the
            // module id.
            putString("MODULE_ID", getString("EXHIBITOR_ID"))
        }
        super.onCreate(savedInstanceState)
    }

    companion object {
        val TAG: String = DownloadFragment::class.java.simpleName
    }
}
