package com.torritra.models.onboarding

/**
 * A profile cover image to pick from; isTemplateType is its kind, "CUSTOM" for the user's own.
 *
 * Kotlin callers build it by position with six arguments; no caller names slots 3 and 4, so they
 * stand as unnamed placeholders.
 */
data class CoverImage(
    var fileName: String? = null,
    var coverImage: String? = null,
    var name: String? = null,
    var unnamed3: Any? = null,
    var unnamed4: Any? = null,
    var isTemplateType: String? = null
)
