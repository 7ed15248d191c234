package com.torritra.models.onboarding

/**
 * A language the event supports. isBase is 1 for the event's base language; isSelected marks the
 * one chosen in a list.
 */
data class Language(
    var id: String? = null,
    var name: String? = null,
    var nativeName: String? = null,
    var shortCode: String? = null,
    var isBase: Int? = null,
    var isSelected: Boolean? = null
)
