package com.torritra.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import org.json.JSONObject

/**
 * Records the app's analytics events. [id] is the number the optimised build gave the merged
 * class (callers pass 10); it selects nothing.
 */
class AnalyticsTracker(val id: Int = 0) {

    /**
     * Records [event] of [currentFragment] for [mode] (an [AnalyticsEnum.AnalyticsModeEnum] name):
     * the platform's events carry their fields in [params] (ACTION, TYPE, TYPE_ID, ...), the
     * product analytics' events in [json].
     */
    fun trackEvent(
        context: Context,
        mode: String,
        event: String,
        currentFragment: String,
        params: Bundle,
        json: JSONObject
    ) {
        val fields = params.keySet().joinToString(", ") { "$it=${params.get(it)}" }
        Log.d(TAG, "$mode [$currentFragment] $event {$fields} $json")
    }

    companion object {
        private const val TAG = "AnalyticsTracker"
    }
}
