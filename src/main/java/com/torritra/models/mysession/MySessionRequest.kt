package com.torritra.models.mysession

/**
 * The body of the my-sessions call: page, page size and time zone.
 */
data class MySessionRequest(
    var limit: Int? = null,
    var page: Int? = null,
    var time_zone: String? = null
)
