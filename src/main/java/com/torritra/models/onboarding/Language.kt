package com.torritra.models.onboarding

/**
 * A language the event supports; only the members the language settings read so far.
 */
data class Language(
    var nativeName: String? = null
)
