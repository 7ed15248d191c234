/*
 * Passes every argument unchanged to a new AnalyticsTracker created with the same id on each call,
 * so this class keeps no state of its own beyond id.
 */
package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import org.json.JSONObject

/**
 * Records a user action for analytics: the event's name, the screen it happened on and its
 * properties, under the analytics mode named (AMPLITUDE). No analytics service is part of this
 * program, so the event goes to the log under the tag "Analytics". [id] is R8's merge id.
 */
class AnalyticsHelper(val id: Int) {

    /**
     * context may be null; it is handed on as it is.
     */
    fun logEvent(context: Context?, mode: String, event: String, screen: String, params: Bundle, properties: JSONObject) {
        // The same record as the app's tracker, which also sends a TORRITRA-mode event to the platform.
        com.torritra.analytics.AnalyticsTracker(id).trackEvent(context, mode, event, screen, params, properties)
    }
}
