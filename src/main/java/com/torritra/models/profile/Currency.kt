package com.torritra.models.profile

/**
 * The currency of a ticket invoice.
 */
data class Currency(
    var symbol: String? = null
)
