package com.torritra.models

import com.torritra.models.onboarding.Language

/**
 * The event's supported languages, posted on the event bus to the language settings.
 */
data class SupportedLanguage(
    var supportedLanguages: List<Language>? = null
)
