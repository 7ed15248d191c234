package com.torritra.models.onboarding

/**
 * An option of a single-choice list (gender, looking for, offering), with its selection flag.
 */
data class Gender(
    var name: String? = null,
    var isSelected: Boolean? = null
)
