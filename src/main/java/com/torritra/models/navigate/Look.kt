package com.torritra.models.navigate

/**
 * What the user is looking for.
 */
data class Look(
    var lookingFor: String? = null
)
