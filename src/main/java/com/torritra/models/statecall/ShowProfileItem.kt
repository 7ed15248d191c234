package com.torritra.models.statecall

/**
 * A profile tab of a subsection, by its id.
 */
data class ShowProfileItem(
    var mongodbId: String? = null
)
