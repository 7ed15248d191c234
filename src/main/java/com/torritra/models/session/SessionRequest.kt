package com.torritra.models.session

/**
 * The body of the session-list call: search text, live-agenda flag, time zone, date, filters and time span.
 */
data class SessionRequest(
    var search: String? = null,
    var sendLiveAgenda: String? = null,
    var time_zone: String? = null,
    var trackDate: String? = null,
    var trackIds: List<String>? = null,
    var speakerIds: List<String>? = null,
    var customTag: List<String>? = null,
    /** The agenda filter's start and end (epoch milliseconds, "" for none): sessions within them. */
    var startTime: String? = null,
    var endTime: String? = null
)
