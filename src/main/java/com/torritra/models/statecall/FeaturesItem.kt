package com.torritra.models.statecall

/**
 * One feature of the event: its type (e.g. "Industry", "looking_for", "Interest"), whether it is
 * active ("YES"/"NO") and its label.
 */
data class FeaturesItem(
    var type: String? = null,
    var isActive: String? = null,
    var name: String? = null
)
