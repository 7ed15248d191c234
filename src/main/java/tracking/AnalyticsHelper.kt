package tracking

import android.content.Context
import android.os.Bundle
import android.util.Log
import org.json.JSONObject

/**
 * Records one analytics event of the app: [mode] is where it goes (AMPLITUDE, TORRITRA), [eventName]
 * what happened and [screenName] where; the event's properties travel in [properties] (and
 * [bundle]). No analytics SDK is part of this build, so the event goes to the log. [kind] is the
 * marker the callers pass.
 */
class AnalyticsHelper(val kind: Int) {
    fun logEvent(
        context: Context,
        mode: String,
        eventName: String,
        screenName: String,
        bundle: Bundle,
        properties: JSONObject
    ) {
        Log.i(TAG, "$mode \"$eventName\" on $screenName: $properties $bundle")
    }

    companion object {
        const val TAG = "Analytics"
    }
}
