/*
 * Writes every analytics event as one line in the Android log and, for the platform-statistics
 * mode, also posts it to the API's analytics endpoint. All entry points (trackEvent, logEvent,
 * track, onEvent and the reordered trackEvent overload) end in the six-argument trackEvent. It
 * logs first and then sends, so an event is logged even when sending fails or is skipped. The
 * request is built from the event, source and bundle only, so properties appear only in the log.
 */
package com.torritra.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import org.json.JSONObject

/**
 * Records the app's analytics events: each one names where it goes ([AnalyticsEnum.AnalyticsModeEnum]),
 * the event, the screen or list it came from, a bundle of platform fields (ACTION, TYPE, ...) and
 * its properties. The events are written to the log under [TAG]; no analytics service is linked into
 * this build. [apiService] is the API service a repository built over the tracker calls through.
 */
class AnalyticsTracker() {

    /** The optimised build's merged-class id; every id tracks the same way. */
    constructor(@Suppress("UNUSED_PARAMETER") id: Int) : this()

    /** The API service of the repositories that hold a tracker (the room calls). */
    var apiService: Any? = null

    /** Starts a session for the application; the log keeps the user's screens from here on. */
    fun initialize(activity: Activity?, application: Application?) {
        // The safe calls turn a missing activity or application into the text null, so a session
        // start still logs when either is absent.
        Log.d(TAG, "session started in " + activity?.javaClass?.simpleName + " of " + application?.packageName)
    }

    /** Notes that [activity] is on screen. */
    fun trackScreen(activity: Activity?, application: Application?) {
        Log.d(TAG, "screen " + activity?.javaClass?.simpleName + " of " + application?.packageName)
    }

    /** Records [event] from [source] for [mode], with the [bundle]'s fields and [properties]. */
    fun trackEvent(
        context: Context?,
        mode: String?,
        event: String?,
        source: String?,
        bundle: Bundle?,
        properties: JSONObject?
    ) {
        val fields = StringBuilder()
        // Keys are sorted so the fields log in a fixed order whatever order they were put in. For
        // example, TYPE=SPEAKER and ACTION=CTA_CLICK log as "ACTION=CTA_CLICK TYPE=SPEAKER ", with
        // each pair followed by a space. A null bundle leaves the fields empty.
        bundle?.keySet()?.sorted()?.forEach { key -> fields.append(key).append('=').append(bundle.get(key)).append(' ') }
        // Null properties print as an empty JSON object. The properties follow the fields
        // directly, separated only by the last field's trailing space.
        Log.d(TAG, "[" + mode + "] " + event + " from " + source + " " + fields + (properties ?: JSONObject()))
        // The mode is matched as a string, so any other mode, or null, is only logged.
        if (mode == AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString()) sendToPlatform(context, event, source, bundle)
    }

    /** A TORRITRA-mode event goes to the platform (analytics/track); a failure is only logged. */
    private fun sendToPlatform(context: Context?, event: String?, source: String?, bundle: Bundle?) {
        // Sending needs the app's component from the application context. With no context, or a
        // context that does not provide that component, the method returns and the event stays
        // only in the log.
        val component = (context?.applicationContext as? generated.GeneratedComponentManager<*>)
            ?.generatedComponent() as? components.AppComponent ?: return
        // Each bundle value is sent as its toString(), so an Int 3 becomes "3". A null value stays
        // null in the map, and with no bundle the whole map is null.
        val request = com.torritra.models.analytics.AnalyticsRequest(
            event, source, bundle?.keySet()?.associateWith { bundle.get(it)?.toString() }
        )
        // subscribeOn(io) moves the request off the caller's thread. Success is ignored and errors
        // are only logged with their message, so callers never see a send failure.
        component.service(api.AnalyticsService::class.java)
            .track(com.torritra.models.common.Request(com.torritra.models.common.Payload(request)))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ }, { Log.d(TAG, "not sent: " + it.message) })
    }

    /** Same as [trackEvent]. */
    fun logEvent(context: Context?, mode: String?, event: String?, source: String?, bundle: Bundle?, properties: JSONObject?) =
        trackEvent(context, mode, event, source, bundle, properties)

    /** Same as [trackEvent]. */
    fun track(context: Context?, mode: String?, event: String?, source: String?, bundle: Bundle?, properties: JSONObject?) =
        trackEvent(context, mode, event, source, bundle, properties)

    /** Same as [trackEvent]. */
    fun onEvent(context: Context?, mode: String?, event: String?, source: String?, bundle: Bundle?, properties: JSONObject?) =
        trackEvent(context, mode, event, source, bundle, properties)

    companion object {
        const val TAG = "Analytics"
    }

    /**
     * The booth profile's calls, which name the screen ([currentFragment]), the platform's fields
     * ([params]) and the product analytics' properties ([json]): the same record as [trackEvent].
     * (The parameters stand in another order than [trackEvent]'s so the two stay apart on the JVM;
     * its callers name them.)
     */
    fun trackEvent(
        context: Context?,
        mode: String?,
        event: String?,
        currentFragment: String?,
        json: JSONObject?,
        params: Bundle?
    ) = trackEvent(context, mode, event, currentFragment, params, json)
}
