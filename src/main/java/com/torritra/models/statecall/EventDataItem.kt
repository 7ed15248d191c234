package com.torritra.models.statecall

/**
 * An image of the event (logo or sponsor) and its position; position "1" is the logo shown in the
 * navigation.
 */
data class EventDataItem(
    var imgFileName: String? = null,
    var position: String? = null
)
