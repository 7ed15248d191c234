package com.torritra.models.survey

/**
 * One option of a survey question: its text, and whether it is the chosen one.
 */
data class Option(
    var isSelected: Boolean = false,
    var name: String? = null
)
