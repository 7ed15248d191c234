package com.torritra.models.navigate

/**
 * What the user offers.
 */
data class Offer(
    var offering: String? = null
)
