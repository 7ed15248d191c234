package com.torritra.models.onboarding

/**
 * The languages call's answer: the event's languages.
 */
data class Languages(
    var languages: List<Language>? = null
)
