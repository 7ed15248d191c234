package com.torritra.models.analytics

/**
 * An analytics event for the platform (mode TORRITRA): the event's name, the screen it came from
 * and the platform's fields (ACTION, TYPE, TYPE_ID and the like, as the screen's bundle names them).
 */
data class AnalyticsRequest(
    var event: String? = null,
    var source: String? = null,
    var fields: Map<String, String?>? = null
)
