package com.torritra.models.eventbanner

/**
 * The event a banner answer belongs to.
 */
data class EventDetails(
    var id: Int? = null
)
