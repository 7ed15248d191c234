/*
 * Holds the state call's whole answer: the token, the event's settings, languages, features,
 * images, navigation tabs and consent items, plus flags kept as strings such as "YES".
 * eventSettings is a @JvmField, so no getter is generated and getEventSettings below can exist
 * without a JVM signature clash.
 */
package com.torritra.models.statecall

import com.torritra.models.onboarding.Language

/**
 * The event's configuration as the state call returns it. accessToken is the caller's token, or a
 * new one when the caller had none; isOtpLogin "YES" restricts log-in to e-mailed codes;
 * previewData is the theme as a JSON text.
 */
data class StateCallResponse(
    var accessToken: String? = null,
    var isOtpLogin: String? = null,
    // A field with a getter written out, because Kotlin callers also call getEventSettings()
    @JvmField var eventSettings: EventSettings? = null,
    var supportedLanguages: List<Language>? = null,
    var features: List<FeaturesItem>? = null,
    var eventData: List<EventDataItem>? = null,
    var eventType: String? = null,
    var isWebappMultiskinSupport: String? = null,
    var previewData: String? = null,
    var webTab: List<WebTabItem>? = null,
    /** The consent items asked for at log-in. */
    var userConsent: List<UserConsentItem>? = null,
    var eventName: String? = null,
    var isLookingForMandatory: String? = null,
    var isIndustryMandatory: String? = null
) {
    /**
     * Returns the same EventSettings object the response holds, so changes made through it show in
     * this response.
     */
    fun getEventSettings(): EventSettings? = eventSettings
}
