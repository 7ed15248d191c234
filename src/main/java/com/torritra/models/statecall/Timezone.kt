package com.torritra.models.statecall

/**
 * The event's time zone, by its zone name (e.g. "Europe/Berlin").
 */
data class Timezone(
    var name: String? = null
)
